/*
 * Backs the index list with a list of rows and draws each row as one line of text in the
 * platform's simple list item layout. setRows swaps in a new list and refreshes the list view, and
 * getView reads each row's text when it is drawn.
 */
package com.zenralia.maths2free.soporte.complementos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador de la lista del índice: una fila de texto por cada Item.
 */
public class IndiceListAdapter extends BaseAdapter {

    /**
     * Una fila del índice.
     */
    public static abstract class Row {
    }

    /**
     * Fila con el texto de una entrada del índice.
     */
    public static final class Item extends Row {
        private final String texto;

        public Item(String texto) {
            this.texto = texto;
        }
    }

    /**
     * Starts empty, so getCount is 0 until setRows is called.
     */
    private List<Row> rows = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, and notifyDataSetChanged makes the list view redraw
     * from it.
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes if rows are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; a new row is inflated only when
        // none is passed in.
        TextView fila = (TextView) convertView;
        if (fila == null) {
            fila = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        fila.setText(((Item) getItem(position)).texto);
        return fila;
    }

}   // class IndiceListAdapter
