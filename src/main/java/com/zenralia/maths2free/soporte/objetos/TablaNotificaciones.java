/*
 * Keeps a fixed catalogue of 188 formula notifications and hands out one of them at random. The
 * constructor fills the static array tabla with UnidadNotificacion records. Each record pairs a
 * chapter id and a tab id (the private PANT_ and TAG_ constants) with string resource ids for the
 * chapter, tab and formula labels, plus a drawable resource id for the formula image. notifRandom
 * runs the constructor to rebuild that shared array and then draws a uniform index into it, so
 * every entry is equally likely. UnidadNotificacion writes and reads its six ints in one fixed
 * order, so an entry can be flattened into a Parcel and rebuilt from it.
 */
package com.zenralia.maths2free.soporte.objetos;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenralia.maths2free.R;

import java.util.Random;

/**
 * Has no instance fields. Constructing an object only refills the static tabla, and notifRandom
 * discards the instance it creates as soon as the constructor returns.
 */
public class TablaNotificaciones {

    //Etiquetas asignadas a cada capítulo
    private static final int PANT_DERIVADAS = 0;
    /**
     * The chapter ids run consecutively from 0 to 10. Each entry stores one of them as its
     * capitulo. They are private, so outside code sees only the raw int through getCapitulo.
     */
    private static final int PANT_FUNCIONES = 1;
    private static final int PANT_INTEGRALES = 2;
    private static final int PANT_MATRICES = 3;
    private static final int PANT_ECUACIONES = 4;
    private static final int PANT_VECTORES = 5;
    private static final int PANT_RECTASPLANOS = 6;
    private static final int PANT_POSICIONES = 7;
    private static final int PANT_DISTANCIAS = 8;
    private static final int PANT_ANGULOS = 9;
    private static final int PANT_AREAS = 10;

    //Etiquetas asignadas a cada pestaña
    private static final int TAG_DERIVADAS_DEF = 0;
    private static final int TAG_DERIVADAS_ALG = 1;
    private static final int TAG_DERIVADAS_TRIG = 2;
    private static final int TAG_DERIVADAS_LOG = 3;

    /**
     * From here on, each chapter's tab ids start again at 0. A tab is therefore identified only by
     * the pair (capitulo, pestanya): tab 0 means the definition tab in derivadas but the single
     * funciones tab here.
     */
    private static final int TAG_FUNCIONES_FUNC = 0;

    private static final int TAG_INTEGRALES_INTE = 0;
    private static final int TAG_INTEGRALES_INM = 1;
    private static final int TAG_INTEGRALES_RED = 2;
    private static final int TAG_INTEGRALES_APL = 3;

    private static final int TAG_MATRICES_MATR = 0;
    private static final int TAG_MATRICES_SING = 1;
    private static final int TAG_MATRICES_CUAD = 2;
    private static final int TAG_MATRICES_OPE = 3;
    private static final int TAG_MATRICES_DET = 4;
    private static final int TAG_MATRICES_INV = 5;

    private static final int TAG_ECUACIONES_ECUA = 0;
    /**
     * The tab values used for this chapter are 0, 2 and 3. The entries below store them exactly as
     * written here, so any code matching on pestanya for ecuaciones sees these same numbers.
     */
    private static final int TAG_ECUACIONES_GAUSS = 2;
    private static final int TAG_ECUACIONES_CRAMER = 3;

    private static final int TAG_VECTORES_VECT = 0;

    private static final int TAG_RECTASPLANOS_RECTA = 0;
    private static final int TAG_RECTASPLANOS_PLANO = 1;

    private static final int TAG_POSICIONES_DOSPL = 0;
    private static final int TAG_POSICIONES_TRESPL = 1;
    private static final int TAG_POSICIONES_RECPL = 2;
    private static final int TAG_POSICIONES_DOSRT = 3;

    private static final int TAG_DISTANCIAS_DIST = 0;

    private static final int TAG_ANGULOS_ANG = 0;
    private static final int TAG_ANGULOS_PERP = 1;

    /**
     * Tab ids for the areas chapter: surface entries use 0 and volume entries use 1.
     */
    private static final int TAG_AREAS_SUPERF = 0;
    private static final int TAG_AREAS_VOL = 1;

    /**
     * Shared by every instance and by notifRandom. It is null until the constructor first runs,
     * and each later construction replaces it with a freshly built array.
     */
    private static UnidadNotificacion tabla[];


    /**
     * Rebuilds the whole catalogue on every call. The index of each entry is its only key, and
     * those indexes are what notifRandom draws. The entries are grouped by chapter, but the order
     * does not matter to selection because every index is equally likely.
     */
    public TablaNotificaciones() {
        // The size must equal the highest assigned index plus one. With indexes 0 to 187 that
        // gives 188. Adding an entry at 188 without growing the array throws
        // ArrayIndexOutOfBoundsException. Growing the array without filling the new slot leaves a
        // null that notifRandom could return.
        tabla = new UnidadNotificacion[188];


        // Arguments in order are: chapter id, chapter label string, tab id, tab label string,
        // formula label string and formula drawable. Angle entries occupy indexes 0 to 4, so
        // together they have a 5/188 chance of being picked.
        tabla[0] = new UnidadNotificacion(PANT_ANGULOS, R.string.angulos, TAG_ANGULOS_ANG, R.string.angulo, R.string.dosRectas, R.drawable.image220_dark);
        tabla[1] = new UnidadNotificacion(PANT_ANGULOS, R.string.angulos, TAG_ANGULOS_ANG, R.string.angulo, R.string.rectaPlanoDist, R.drawable.image221_dark);
        tabla[2] = new UnidadNotificacion(PANT_ANGULOS, R.string.angulos, TAG_ANGULOS_ANG, R.string.angulo, R.string.dosPlanosDist, R.drawable.image222_dark);
        tabla[3] = new UnidadNotificacion(PANT_ANGULOS, R.string.angulos, TAG_ANGULOS_PERP, R.string.perpendicularidad, R.string.dosRectas, R.drawable.image225_dark);
        tabla[4] = new UnidadNotificacion(PANT_ANGULOS, R.string.angulos, TAG_ANGULOS_PERP, R.string.perpendicularidad, R.string.dosPlanosDist, R.drawable.image179_dark);

        // A formula label of 0 marks an entry with no subtitle. 0 is never a valid Android
        // resource id, so a reader of getEtiqFormula has to treat it as absent rather than resolve
        // it as a string.
        tabla[5] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_SUPERF, R.string.superficie, 0, R.drawable.graf029_dark);
        tabla[6] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_SUPERF, R.string.superficie, R.string.triangulo, R.drawable.image226_dark);
        tabla[7] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_SUPERF, R.string.superficie, R.string.paralelogramo, R.drawable.image227_dark);
        tabla[8] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_VOL, R.string.volumen, R.string.paralelepipedo, R.drawable.graf030_dark);
        tabla[9] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_VOL, R.string.volumen, R.string.paralelepipedo, R.drawable.image228_dark);
        tabla[10] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_VOL, R.string.volumen, R.string.piramide, R.drawable.graf031_dark);
        tabla[11] = new UnidadNotificacion(PANT_AREAS, R.string.areas, TAG_AREAS_VOL, R.string.volumen, R.string.piramide, R.drawable.image229_dark);

        // Derivative entries fill indexes 12 to 44, which is 33 entries. A single draw lands in
        // this chapter with probability 33/188, about 17.6%. None of them carries a formula label,
        // so all pass 0.
        tabla[12] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_DEF, R.string.derivadasDef, 0, R.drawable.graf001_dark);
        tabla[13] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_DEF, R.string.derivadasDef, 0, R.drawable.image001_dark);
        tabla[14] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_DEF, R.string.derivadasDef, 0, R.drawable.image002_dark);
        tabla[15] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image004_dark);
        tabla[16] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image005_dark);
        tabla[17] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image006_dark);
        tabla[18] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image007_dark);
        tabla[19] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image009_dark);
        tabla[20] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image010_dark);
        tabla[21] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image011_dark);
        tabla[22] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image012_dark);
        tabla[23] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image014_dark);
        tabla[24] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image016_dark);
        tabla[25] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image017_dark);
        tabla[26] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image018_dark);
        tabla[27] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_ALG, R.string.derivadasAlg, 0, R.drawable.image019_dark);
        tabla[28] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image020_dark);
        tabla[29] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image021_dark);
        tabla[30] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image022_dark);
        tabla[31] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image023_dark);
        tabla[32] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image024_dark);
        tabla[33] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image025_dark);
        tabla[34] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image026_dark);
        tabla[35] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image027_dark);
        tabla[36] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image028_dark);
        tabla[37] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image029_dark);
        tabla[38] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image030_dark);
        tabla[39] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_TRIG, R.string.derivadasTrig, 0, R.drawable.image031_dark);
        tabla[40] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_LOG, R.string.derivadasLog, 0, R.drawable.image032_dark);
        tabla[41] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_LOG, R.string.derivadasLog, 0, R.drawable.image034_dark);
        tabla[42] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_LOG, R.string.derivadasLog, 0, R.drawable.image035_dark);
        tabla[43] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_LOG, R.string.derivadasLog, 0, R.drawable.image037_dark);
        tabla[44] = new UnidadNotificacion(PANT_DERIVADAS, R.string.derivadas, TAG_DERIVADAS_LOG, R.string.derivadasLog, 0, R.drawable.image038_dark);

        // Distance entries span indexes 45 to 54. The tab label reuses the chapter string because
        // this chapter has a single tab.
        tabla[45] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.dosPuntos, R.drawable.image201_dark);
        tabla[46] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.puntoRecta, R.drawable.graf026_dark);
        tabla[47] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.puntoRecta, R.drawable.image202_dark);
        tabla[48] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.puntoPlano, R.drawable.image203_dark);
        tabla[49] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.rectasParalelasDist, R.drawable.graf027_dark);
        tabla[50] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.rectasParalelasDist, R.drawable.image204_dark);
        tabla[51] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.independientes2, R.drawable.graf028_dark);
        tabla[52] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.independientes2, R.drawable.image207_dark);
        tabla[53] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.rectaPlanoDist, R.drawable.image208_dark);
        tabla[54] = new UnidadNotificacion(PANT_DISTANCIAS, R.string.distancias, TAG_DISTANCIAS_DIST, R.string.distancias, R.string.dosPlanosDist, R.drawable.image210_dark);

        // Equation entries span indexes 55 to 66. All of them have formula label 0 and differ only
        // by tab and drawable.
        tabla[55] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_ECUA, R.string.ecuaciones, 0, R.drawable.image142_dark);
        tabla[56] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_ECUA, R.string.ecuaciones, 0, R.drawable.image143_dark);
        tabla[57] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_ECUA, R.string.ecuaciones, 0, R.drawable.image144_mod_dark);
        // This entry uses the same drawable as the one above it but sits under the Gauss tab. The
        // same image appearing in several entries is allowed, and each copy adds one more chance
        // of that image being drawn.
        tabla[58] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_GAUSS, R.string.metodoGauss, 0, R.drawable.image144_mod_dark);
        tabla[59] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_GAUSS, R.string.metodoGauss, 0, R.drawable.image145_mod_dark);
        tabla[60] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_GAUSS, R.string.metodoGauss, 0, R.drawable.image146_dark);
        tabla[61] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_GAUSS, R.string.metodoGauss, 0, R.drawable.image147_dark);
        // image142_dark appears again here, under the Cramer tab, after being used in the first
        // equations entry.
        tabla[62] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_CRAMER, R.string.reglaCramer, 0, R.drawable.image142_dark);
        tabla[63] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_CRAMER, R.string.reglaCramer, 0, R.drawable.image154_dark);
        tabla[64] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_CRAMER, R.string.reglaCramer, 0, R.drawable.image155_dark);
        tabla[65] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_CRAMER, R.string.reglaCramer, 0, R.drawable.image156_mod_dark);
        tabla[66] = new UnidadNotificacion(PANT_ECUACIONES, R.string.ecuaciones, TAG_ECUACIONES_CRAMER, R.string.reglaCramer, 0, R.drawable.image157_mod_dark);

        // Line and plane entries span indexes 67 to 81. Tab 0 holds line equations and tab 1 holds
        // plane equations, and each tab opens with an entry whose formula label is 0.
        tabla[67] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, 0, R.drawable.graf007_dark);
        tabla[68] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, R.string.vectorial, R.drawable.image162_dark);
        tabla[69] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, R.string.vectorial, R.drawable.image163_dark);
        tabla[70] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, R.string.parametrica, R.drawable.image164_dark);
        tabla[71] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, R.string.continua, R.drawable.image165_dark);
        tabla[72] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_RECTA, R.string.ecuacionesRecta, R.string.formaCartesiana, R.drawable.image166_dark);
        tabla[73] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, 0, R.drawable.graf008_dark);
        tabla[74] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.vectorial, R.drawable.image167_dark);
        tabla[75] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.vectorial, R.drawable.image168_dark);
        tabla[76] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.parametrica, R.drawable.image169_dark);
        tabla[77] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.formaCartesiana, R.drawable.image170_dark);
        tabla[78] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.canonica, R.drawable.image171_dark);
        tabla[79] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.canonica, R.drawable.image172_dark);
        tabla[80] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.vectorAsociado, R.drawable.graf009_dark);
        tabla[81] = new UnidadNotificacion(PANT_RECTASPLANOS, R.string.rectasPlanos, TAG_RECTASPLANOS_PLANO, R.string.ecuacionesPlano, R.string.vectorAsociado, R.drawable.image173_dark);

        // The functions chapter has one tab, so every entry here uses tab 0 and the chapter string
        // as its tab label. The subtitle carries the distinction.
        tabla[82] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.funcionPar, R.drawable.image039_dark);
        tabla[83] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.funcionImpar, R.drawable.image040_dark);
        tabla[84] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.puntosCorte, R.drawable.image041_dark);
        tabla[85] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.asintotas, R.drawable.image042_dark);
        tabla[86] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.asintotas, R.drawable.image043_dark);
        tabla[87] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.asintotas, R.drawable.image044_dark);
        tabla[88] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.asintotas, R.drawable.image045_dark);
        tabla[89] = new UnidadNotificacion(PANT_FUNCIONES, R.string.funciones, TAG_FUNCIONES_FUNC, R.string.funciones, R.string.reglalHopital, R.drawable.image056_dark);

        // Integral entries span indexes 90 to 133, which is 44 entries and the largest chapter. A
        // draw lands here with probability 44/188, about 23.4%.
        tabla[90] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INTE, R.string.integrales, 0, R.drawable.image057_dark);
        tabla[91] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INTE, R.string.integrales, 0, R.drawable.image059_dark);
        tabla[92] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INTE, R.string.integrales, 0, R.drawable.image060_dark);
        tabla[93] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INTE, R.string.integrales, 0, R.drawable.image061_dark);
        tabla[94] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INTE, R.string.integrales, 0, R.drawable.image063_dark);
        tabla[95] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image065_dark);
        tabla[96] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image066_dark);
        tabla[97] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image067_dark);
        tabla[98] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image068_dark);
        tabla[99] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image069_dark);
        tabla[100] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image070_dark);
        tabla[101] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image071_dark);
        tabla[102] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image072_dark);
        tabla[103] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image073_dark);
        tabla[104] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image074_dark);
        tabla[105] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image075_dark);
        tabla[106] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image076_dark);
        tabla[107] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image077_dark);
        tabla[108] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image078_dark);
        tabla[109] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image079_dark);
        tabla[110] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image080_dark);
        tabla[111] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image081_dark);
        tabla[112] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image082_dark);
        tabla[113] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image083_dark);
        tabla[114] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image084_dark);
        tabla[115] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image085_dark);
        tabla[116] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image086_dark);
        tabla[117] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image087_dark);
        tabla[118] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_INM, R.string.integralInmediatas, 0, R.drawable.image088_dark);
        tabla[119] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image089_dark);
        tabla[120] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image091_dark);
        tabla[121] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image093_dark);
        tabla[122] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image094_dark);
        tabla[123] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image096_dark);
        tabla[124] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image097_dark);
        tabla[125] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image098_dark);
        tabla[126] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image099_dark);
        tabla[127] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image101_dark);
        tabla[128] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_RED, R.string.integralReduccion, 0, R.drawable.image102_dark);
        // Only the applications tab in this chapter sets a formula label. The earlier integral
        // tabs pass 0.
        tabla[129] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_APL, R.string.aplicaciones, R.string.barrow, R.drawable.image103_dark);
        tabla[130] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_APL, R.string.aplicaciones, R.string.calculoAreas, R.drawable.graf002_dark);
        tabla[131] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_APL, R.string.aplicaciones, R.string.calculoAreas, R.drawable.image104_dark);
        tabla[132] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_APL, R.string.aplicaciones, R.string.volumenRevolucion, R.drawable.graf003_dark);
        tabla[133] = new UnidadNotificacion(PANT_INTEGRALES, R.string.integrales, TAG_INTEGRALES_APL, R.string.aplicaciones, R.string.volumenRevolucion, R.drawable.image105_dark);

        // Matrix entries span indexes 134 to 160, which is 27 entries across six tabs numbered 0
        // to 5.
        tabla[134] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_MATR, R.string.matrices, 0, R.drawable.image106_dark);
        tabla[135] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.vectorFila, R.drawable.image108_dark);
        tabla[136] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.vectorColumna, R.drawable.image109_dark);
        tabla[137] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.matrizCuadrada, R.drawable.image110_dark);
        tabla[138] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.matrizNula, R.drawable.image111_dark);
        tabla[139] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.matrizOpuesta, R.drawable.image112_dark);
        tabla[140] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_SING, R.string.singulares, R.string.matrizTranspuesta, R.drawable.image113_dark);
        tabla[141] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizTriangSup, R.drawable.image114_mod_dark);
        tabla[142] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizTriangInf, R.drawable.image115_mod_dark);
        tabla[143] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizDiagonal, R.drawable.image116_mod_dark);
        tabla[144] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizUnitaria, R.drawable.image117_dark);
        tabla[145] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizEscalar, R.drawable.image118_dark);
        tabla[146] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizSimetrica, R.drawable.image119_dark);
        tabla[147] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_CUAD, R.string.matrizCuadrada, R.string.matrizAntisimetrica, R.drawable.image120_dark);
        tabla[148] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_OPE, R.string.matrizOperaciones, R.string.matrizSuma, R.drawable.image122_dark);
        tabla[149] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_OPE, R.string.matrizOperaciones, R.string.productoEscalar, R.drawable.image123_dark);
        tabla[150] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_OPE, R.string.matrizOperaciones, R.string.matrizProducto, R.drawable.image125_dark);
        tabla[151] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_OPE, R.string.matrizOperaciones, R.string.matrizProducto, R.drawable.image126_dark);
        tabla[152] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, R.string.matriz2x2, R.drawable.image127_dark);
        tabla[153] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, R.string.matriz3x3, R.drawable.image128_dark);
        tabla[154] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, R.string.reglaSarrus, R.drawable.image129_mod_dark);
        tabla[155] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, R.string.teoremaLaplace, R.drawable.image131_mod_dark);
        tabla[156] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, R.string.matriznxn, R.drawable.image132_dark);
        tabla[157] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_DET, R.string.determinante, 0, R.drawable.image133_dark);
        tabla[158] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_INV, R.string.matrizInversa, R.string.matrizConjugada, R.drawable.image134_dark);
        tabla[159] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_INV, R.string.matrizInversa, R.string.matrizInversa, R.drawable.image135_dark);
        tabla[160] = new UnidadNotificacion(PANT_MATRICES, R.string.matrices, TAG_MATRICES_INV, R.string.matrizInversa, R.string.matrizInversa, R.drawable.image136_dark);

        // Position entries span indexes 161 to 180. Here the tab label names the pair of objects
        // being compared and the formula label names the case.
        tabla[161] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosCoincidentes2, R.drawable.graf010_dark);
        tabla[162] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosCoincidentes2, R.drawable.image176_dark);
        tabla[163] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosParalelos2, R.drawable.graf011_dark);
        tabla[164] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosParalelos2, R.drawable.image177_dark);
        tabla[165] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosSecantes, R.drawable.graf012_dark);
        tabla[166] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosSecantes, R.drawable.image178_dark);
        tabla[167] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosPerpendiculares, R.drawable.graf013_dark);
        // This entry uses image179_dark, which also appears in the angles chapter at index 4 under
        // a different chapter and tab.
        tabla[168] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSPL, R.string.dosPlanos, R.string.planosPerpendiculares, R.drawable.image179_dark);
        tabla[169] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_TRESPL, R.string.tresPlanos, R.string.planosCoincidentes, R.drawable.graf014_dark);
        tabla[170] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_TRESPL, R.string.tresPlanos, R.string.planosParalelos, R.drawable.graf015_dark);
        tabla[171] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_TRESPL, R.string.tresPlanos, R.string.hazPlanos, R.drawable.graf016_dark);
        tabla[172] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_TRESPL, R.string.tresPlanos, R.string.secantes2a2, R.drawable.graf017_dark);
        tabla[173] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_TRESPL, R.string.tresPlanos, R.string.puntoComun, R.drawable.graf018_dark);
        tabla[174] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_RECPL, R.string.rectaPlano, R.string.rectaEnPlano, R.drawable.graf019_dark);
        tabla[175] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_RECPL, R.string.rectaPlano, R.string.rectaPlanoParalelos, R.drawable.graf020_dark);
        tabla[176] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_RECPL, R.string.rectaPlano, R.string.puntoComun, R.drawable.graf021_dark);
        tabla[177] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSRT, R.string.dosRectas, R.string.rectasIguales, R.drawable.graf022_dark);
        tabla[178] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSRT, R.string.dosRectas, R.string.rectasParalelas, R.drawable.graf023_dark);
        tabla[179] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSRT, R.string.dosRectas, R.string.rectasSecantes, R.drawable.graf024_dark);
        tabla[180] = new UnidadNotificacion(PANT_POSICIONES, R.string.posiciones, TAG_POSICIONES_DOSRT, R.string.dosRectas, R.string.independientes, R.drawable.graf025_dark);

        // Vector entries span indexes 181 to 187, only 7 entries. A draw picks this chapter with
        // probability 7/188, about 3.7%.
        tabla[181] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.modulo, R.drawable.graf004_dark);
        tabla[182] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.modulo, R.drawable.image212_dark);
        tabla[183] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.productoEscalar, R.drawable.graf005_dark);
        tabla[184] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.productoEscalar, R.drawable.image213_dark);
        tabla[185] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.productoVectorial, R.drawable.graf006_dark);
        tabla[186] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.productoVectorial, R.drawable.image214_dark);
        // Index 187 is the last slot of the 188-element array. Every index from 0 to 187 is
        // assigned in this constructor, so no slot stays null.
        tabla[187] = new UnidadNotificacion(PANT_VECTORES, R.string.vectores, TAG_VECTORES_VECT, R.string.vectores, R.string.productoVectorial, R.drawable.image218_dark);

    }


    /**
     * Clase donde se almacena cada unidad a notificar en la tabla
     */
    public static class UnidadNotificacion implements Parcelable {
        /**
         * Holds one of the PANT_ chapter ids, a value from 0 to 10.
         */
        private int capitulo;
        /**
         * String resource id shown as the chapter title.
         */
        private int etiqCapitulo; //Hace referencia al string, ya que las etiquetas son strings
        /**
         * Holds a TAG_ tab id. It only has meaning together with capitulo, because tab numbers
         * restart in each chapter.
         */
        private int pestanya;
        /**
         * String resource id shown as the tab title. In single-tab chapters it is the same id as
         * etiqCapitulo.
         */
        private int etiqPestanya; //Hace referencia al string, ya que las etiquetas son strings
        /**
         * String resource id of the formula subtitle, or 0 when the entry has none.
         */
        private int etiqFormula;  //Hace referencia al string
        /**
         * Drawable resource id of the image that shows the formula.
         */
        private int formula;

        /**
         * The parameters follow the same order as the fields and as the Parcel layout. Because all
         * six are int, a swapped argument still compiles, so the order has to be checked by eye.
         */
        public UnidadNotificacion(int capitulo, int etiqCapitulo, int pestanya, int etiqPestanya, int etiqFormula, int formula) {
            this.capitulo = capitulo;
            this.etiqCapitulo = etiqCapitulo;
            this.pestanya = pestanya;
            this.etiqPestanya = etiqPestanya;
            this.etiqFormula = etiqFormula;
            this.formula = formula;
        }

        //Para implementar la interfaz Parcelable
        public UnidadNotificacion (Parcel in){
            // Fills the fields from the Parcel in the same order that writeToParcel used. This is
            // the path CREATOR takes when it rebuilds an entry.
            readFromParcel(in);
        }


        /**
         * Getters de la unidad
         */
        public int getCapitulo() {
            return capitulo;
        }

        public int getEtiqCapitulo() {
            return etiqCapitulo;
        }

        /**
         * Returns the tab number within this entry's chapter. Compare it together with
         * getCapitulo, because the same number names different tabs in different chapters.
         */
        public int getPestanya() {
            return pestanya;
        }

        public int getEtiqPestanya() {
            return etiqPestanya;
        }

        /**
         * Can return 0, meaning no subtitle. Check for 0 before passing the value to a resource
         * lookup.
         */
        public int getEtiqFormula() {
            return etiqFormula;
        }

        /**
         * Returns a drawable resource id, not a string id. It is nonzero for every entry built in
         * this file.
         */
        public int getFormula() {
            return formula;
        }


        /**
         * Métodos para implementar la interfaz Parcelable
         */
        @Override
        public int describeContents() {
            // Returns 0 because the entry holds only ints and no file descriptors.
            return 0;
        }

        /**
         * Writes the six fields as consecutive ints. The flags argument is not consulted because
         * plain ints need no special handling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags){

            // This write order is the Parcel format. readFromParcel must read in exactly the same
            // order, or values shift into the wrong fields (for example, a chapter id would be
            // read as a string id).
            dest.writeInt(capitulo);
            dest.writeInt(etiqCapitulo);
            dest.writeInt(pestanya);
            dest.writeInt(etiqPestanya);
            dest.writeInt(etiqFormula);
            dest.writeInt(formula);
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild entries from a
         * Parcel, so it must keep that exact name.
         */
        public static final Creator<UnidadNotificacion> CREATOR = new Creator<UnidadNotificacion>() {
            @Override
            public UnidadNotificacion createFromParcel(Parcel pc) {
                // Delegates to the Parcel constructor, which reads the six ints back.
                return new UnidadNotificacion(pc);
            }

            @Override
            public UnidadNotificacion[] newArray(int size) {
                // Creates an array of the requested size with every slot null. The caller fills
                // the slots.
                return new UnidadNotificacion[size];
            }
        };

        /**
         * The mirror of writeToParcel. Each readInt consumes the next int, so the assignment order
         * must match the write order field for field.
         */
        private void readFromParcel(Parcel in) {

            // The first int written is capitulo, so it is read first. Each following line
            // continues in the same sequence up to formula.
            capitulo = in.readInt();
            etiqCapitulo = in.readInt();
            pestanya = in.readInt();
            etiqPestanya = in.readInt();
            etiqFormula = in.readInt();
            formula = in.readInt();
        }


    }//Fin de la clase UnidadNotificacion


    //Método para devolver una Notification Random, selecionada entre todas las existentes
    public static UnidadNotificacion notifRandom()   {

        // Will refer to an element of the shared table, not a copy of it.
        UnidadNotificacion formulaEscogida;

        // Builds the table before it is read. tabla starts as null, so without this call the first
        // notifRandom would throw NullPointerException at tabla.length. Each call allocates a new
        // 188-slot array with 188 new entries, replacing the previous table, and the new object
        // itself is dropped.
        new TablaNotificaciones();
        // Taken from the array just built, so it tracks the constructor's allocation size, which
        // is 188 here.
        final int TAM_ARRAY = tabla.length;

        //Generamos la posición random
        Random rand = new Random();
        // nextInt(188) yields 0 to 187 inclusive, which are exactly the filled indexes, so the
        // draw never runs off the array. For example, a draw of 90 picks the first integral entry
        // (tab 0, drawable image057_dark), and a draw of 187 picks the last vector entry.
        int posAleatoria = rand.nextInt(TAM_ARRAY); //nextInt devuelve un valor entre 0 y n-1

        //Devolvemos la notificación escogida al azar
        formulaEscogida = tabla[posAleatoria];

        // Never null, because the constructor fills all 188 slots. The returned object stays
        // referenced by tabla until the next call rebuilds the array.
        return formulaEscogida;
    }

}//Fin de la clase TablaNotificaciones
