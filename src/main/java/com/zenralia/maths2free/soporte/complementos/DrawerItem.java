package com.zenralia.maths2free.soporte.complementos;

/**
 * Elemento de la lista del navigation drawer.
 */
public class DrawerItem {

}   // class DrawerItem
