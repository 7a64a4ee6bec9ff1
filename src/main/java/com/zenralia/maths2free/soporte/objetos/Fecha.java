/*
 * Holds a calendar day as three ints (day, month 1 to 12, year) and converts it to and from
 * "yyyy-MM-dd" strings, Date objects and locale-formatted text. Most conversions rebuild the
 * zero-padded text with toString and parse it back with the formato field. The static helpers only
 * build a Fecha and call the matching instance method.
 */
package com.zenralia.maths2free.soporte.objetos;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Fecha implements Serializable {

    private final int dia;
    private final int mes;
    private final int any;

	/**
	 * Both formatters use the default locale at the moment the object is built, so month names
	 * follow that locale.
	 */
	private final SimpleDateFormat formatoMes = new SimpleDateFormat ("MMMM yyyy");
    private final SimpleDateFormat formato = new SimpleDateFormat ("yyyy-MM-dd");

    public Fecha() {

        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        dia = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so adding 1 stores months as 1 to 12.
        mes = calendar.get(Calendar.MONTH)+1;
        any = calendar.get(Calendar.YEAR);

    }

    public Fecha(String nuevaFecha) {

        // Expects year, month and day separated by "-"; fewer than three parts throws
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
        String[] resultado = nuevaFecha.split("\\-");

        dia =Integer.valueOf(resultado[2]);
        mes=Integer.valueOf(resultado[1]);
        any=Integer.valueOf(resultado[0]);

    }

    private Fecha(Date date) {

        // The formato field initializer runs before this constructor body, so it can already be
        // used here.
        String[] resultado = formato.format(date).split("\\-");

        dia =Integer.valueOf(resultado[2]);
        mes=Integer.valueOf(resultado[1]);
        any=Integer.valueOf(resultado[0]);

    }

    public static int getDiaSemana(String fecha) throws ParseException {
        Fecha nuevaFecha = new Fecha(fecha);
        return nuevaFecha.getDiaSemana();

    }

	public static String getFechaLarga(Date date) {

		Fecha nuevaFecha = new Fecha(date);
		return nuevaFecha.getFechaLarga();

	}

	public static String getFechaLarga(String fecha) {

		Fecha nuevaFecha = new Fecha(fecha);
		return nuevaFecha.getFechaLarga();

	}

	public static String getMesCalendario(Date date) {

		Fecha nuevaFecha = new Fecha(date);
		return nuevaFecha.getMesCalendario();

	}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Fecha other = (Fecha) obj;
        if (any != other.any)
            return false;
        if (dia != other.dia)
            return false;
        if (mes != other.mes)
            return false;
        return true;
    }

    public int getAnyo() {
        return any;
    }

    public int getDia() {
        return dia;
    }

    /**
     * Returns a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday; if parsing fails,
     * the calendar keeps the current time and today's weekday is returned.
     */
    public int getDiaSemana() throws ParseException {

        GregorianCalendar cal = new GregorianCalendar();

        try {
            Date date = formato.parse(this.toString());
            cal.setTime(date);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return cal.get(Calendar.DAY_OF_WEEK);
    }

	public String getFechaLarga() {

		String fechaLarga;

		// The FULL style writes the weekday and month names in the default locale, and an empty
		// string is returned on a parse failure.
		DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.FULL);

		try {

			Date date = formato.parse(this.toString());
			fechaLarga = dateFormatter.format(date);

		} catch (ParseException e) {
			fechaLarga = "";
			e.printStackTrace();
		}

		return fechaLarga;
	}

    public int getMes() {
        return mes;
    }

    public String getMesCalendario() {
        return formatoMes.format(this.toDate());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With year 1, day 2 and month 3 this gives ((31+1)*31+2)*31+3 = 30817; the same three
        // fields as equals keep the two consistent.
        result = prime * result + any;
        result = prime * result + dia;
        result = prime * result + mes;
        return result;
    }

    private Date toDate() {
        Date date = null;

        try {
            date = formato.parse(this.toString());
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return date;
    }

	@Override
	public String toString() {

		String stDia = String.valueOf(dia);
        String stMes = String.valueOf(mes);
        String stAny = String.valueOf(any);

        // Single digits are padded, so day 5 and month 3 become "05" and "03", matching the
        // "yyyy-MM-dd" pattern the parsers expect.
        if (stDia.length()==1) stDia = "0"+stDia;
        if (stMes.length()==1) stMes = "0"+stMes;

		return stAny+"-"+stMes+"-"+stDia;

	}



}
