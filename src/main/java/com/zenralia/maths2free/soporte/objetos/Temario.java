/*
 * Builds the app's syllabus: a fixed list of maths topics, where each topic pairs a title string
 * resource with matching arrays of tab title resources and tab layout resources. The list is held
 * in one static field. getTemario creates it on first use by running the constructor, and getTema
 * and getTitulos read from it. Topic implements Parcelable so one topic can be handed between
 * Android components: its title and both arrays are written to a Parcel and read back in the same
 * order.
 */
package com.zenralia.maths2free.soporte.objetos;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenralia.maths2free.R;

import java.util.ArrayList;
import java.util.List;

public class Temario {

	/**
	 * Temario de la aplicación.
	 */
	private static List<Topic> temario;

	/**
	 * @return el temario de la aplicación.
	 */
	public static List<Topic> getTemario() {
		// The constructor's only effect is to fill the static field, so an instance is created
		// here just for that and then discarded.
		if (temario == null) {
			new Temario();
		}
		return temario;
	}

	/**
	 * @param position ordenación del tema en el temario.
	 * @return el tema dado su orden en el temario.
	 */
	public static Topic getTema(int position) {
		// position is a zero-based index in insertion order, e.g. 0 is derivatives and 10 is
		// areas; ArrayList.get throws for an index outside 0 to size minus 1.
		return getTemario().get(position);
	}
	
	/**
	 * Every call replaces the shared list with a new one, so a list returned earlier by getTemario
	 * is no longer the one held.
	 */
	public Temario() {
		temario = new ArrayList<Topic>();
		// Arguments are title, tab titles, layouts; the two arrays are matched by index, so tab i
		// shows layout i and both arrays must have the same length.
		temario.add(new Topic(R.string.derivadas, new int[]{
				R.string.derivadasDef,
				R.string.derivadasAlg,
				R.string.derivadasTrig,
				R.string.derivadasLog},
				new int[]{
				R.layout.fragment_derivadas_1definicion,
				R.layout.fragment_derivadas_2algebraicas,
				R.layout.fragment_derivadas_3trigonometricas,
				R.layout.fragment_derivadas_4logaritmicas}));
		temario.add(new Topic(R.string.funciones, 
				new int[]{R.string.funciones},
				new int[]{R.layout.fragment_funciones_1caracteristicas}));
		temario.add(new Topic(R.string.integrales, new int[]{
				R.string.integrales,
				R.string.integralInmediatas,
				R.string.integralReduccion,
				R.string.aplicaciones}, 
				new int[]{
				R.layout.fragment_integrales_1basico, 
				R.layout.fragment_integrales_2inmediatas,
				R.layout.fragment_integrales_3reduccion,
				R.layout.fragment_integrales_4aplicaciones}));
		// SISTEMAS
		temario.add(new Topic(R.string.matrices, new int[]{
				R.string.matrices,
				R.string.singulares,
				R.string.matrizCuadrada,
				R.string.matrizOperaciones,
				R.string.determinante,
				R.string.matrizInversa}, 
				new int[]{
				R.layout.fragment_matrices_1definicion,
				R.layout.fragment_matrices_2tipos,
				R.layout.fragment_matrices_3cuadrada,
				R.layout.fragment_matrices_4operaciones, 
				R.layout.fragment_matrices_5determinantes,
				R.layout.fragment_matrices_6inversa}));
		temario.add(new Topic(R.string.ecuaciones, new int[]{
				R.string.ecuaciones,
				R.string.tiposSistemas,
				R.string.metodoGauss,
				R.string.reglaCramer}, 
				new int[]{
				R.layout.fragment_ecuaciones_1sistemas,
				R.layout.fragment_ecuaciones_2tipos,
				R.layout.fragment_ecuaciones_3gauss,
				R.layout.fragment_ecuaciones_4cramer}));
		// GEOMETRIA
		temario.add(new Topic(R.string.vectores,
				new int[]{R.string.vectores}, 
				new int[]{R.layout.fragment_vectores_1operaciones}));
		temario.add(new Topic(R.string.rectasPlanos, 
				new int[]{
				R.string.ecuacionesRecta,
				R.string.ecuacionesPlano}, 
				new int[]{
				R.layout.fragment_espacio_1recta,
				R.layout.fragment_espacio_2plano}));
		temario.add(new Topic(R.string.posiciones, new int[]{
				R.string.dosPlanos,
				R.string.tresPlanos,
				R.string.rectaPlano,
				R.string.dosRectas}, 
				new int[]{
				R.layout.fragment_posiciones_1dosplanos,
				R.layout.fragment_posiciones_2tresplanos,
				R.layout.fragment_posiciones_3rectaplano,
				R.layout.fragment_posiciones_4dosrectas}));
		temario.add(new Topic(R.string.distancias, 
				new int[]{R.string.distancias}, 
				new int[]{R.layout.fragment_distancias_1formulas}));
		temario.add(new Topic(R.string.angulos, 
				new int[]{
				R.string.angulo, 
				R.string.perpendicularidad}, 
				new int[]{
				R.layout.fragment_angulosperpend_1angulos,
				R.layout.fragment_angulosperpend_2perpendicular}));
		temario.add(new Topic(R.string.areas, 
				new int[]{
				R.string.superficie, 
				R.string.volumen}, 
				new int[]{
				R.layout.fragment_areasvol_1areas,
				R.layout.fragment_areasvol_2volumen}));
	}
	
	/**
	 * Clase que define un Tema.
	 */
	public static class Topic implements Parcelable {

	    private int titulo;
	    /**
	     * Layout resource ids, one per tab, in the same order as tabs.
	     */
	    private int[] fragmentos;
	    private int[] tabs;

	    
	    /**
	     * The argument order (title, tabs, layouts) differs from the field declaration order, so
	     * check it when adding topics.
	     */
	    public Topic(int titulo, int[] tabs, int[] fragmentos) {
	        this.titulo = titulo;
	        this.tabs = tabs;
	        this.fragmentos = fragmentos;
	    }

	    /**
	     * Rebuilds a topic from a parcel filled by writeToParcel.
	     */
	    public Topic(Parcel in) {
	        readFromParcel(in);
	    }

	    public int getTitulo() {
			return titulo;
		}

	    public int[] getTabs() {
			return tabs;
		}

	    public int[] getFragmentos() {
			return fragmentos;
		}

		@Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flags) {
	        dest.writeInt(titulo);
	        // Each array is preceded by its length so readFromParcel can size it first; the order
	        // title, tab count, tabs, layout count, layouts must match readFromParcel exactly.
	        dest.writeInt(tabs.length);
	        dest.writeIntArray(tabs);
	        dest.writeInt(fragmentos.length);
	        dest.writeIntArray(fragmentos);
	    }

	    private void readFromParcel(Parcel in) {
	    	titulo = in.readInt();
	    	// The array is sized from the stored count, then readIntArray fills it in place.
	    	tabs = new int[in.readInt()];
	    	in.readIntArray(tabs);
	    	fragmentos = new int[in.readInt()];
	    	in.readIntArray(fragmentos);
	    }

	    /**
	     * Android uses this static CREATOR to rebuild Topic objects, and arrays of them, from a
	     * parcel.
	     */
	    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {

	        public Topic createFromParcel(Parcel pc) {
	            return new Topic(pc);
	        }

	        public Topic[] newArray(int size) {
	            return new Topic[size];
	        }
	    };

	}

	/**
	 * @return lista con los id's de los títulos
	 */
	public static List<Integer> getTitulos() {
		// Titles come out in list order, so entry i matches getTema(i); the static list is read
		// directly, so getTemario or the constructor must have filled it first.
		List<Integer> headlines = new ArrayList<Integer>();
		for (int i=0;i<temario.size();i++) {
			headlines.add(temario.get(i).getTitulo());
		}
		return headlines;
	}

}
