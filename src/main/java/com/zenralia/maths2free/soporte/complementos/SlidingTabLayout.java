/*
 * Builds a horizontal strip of text tabs from a ViewPager's adapter and keeps one tab marked in
 * step with the pager's current page. setViewPager must be called after the pager has its adapter.
 * It makes one tab per page, points tab clicks at the pager and adds a page listener that calls
 * marcarPestanya. The marked tab is both selected and tinted, and the strip scrolls so that tab's
 * left edge is in view.
 */
package com.zenralia.maths2free.soporte.complementos;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tira de pestañas sobre un ViewPager: una pestaña por página, con el título que da el adaptador.
 * Pulsar una pestaña abre su página, y la pestaña marcada sigue a la página actual.
 */
public class SlidingTabLayout extends HorizontalScrollView implements View.OnClickListener {

    // fondo de la pestaña marcada, legible sobre los temas claro y oscuro
    private static final int COLOR_MARCADA = 0x662196F3;

    private final LinearLayout pestanyas;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView holds a single child, so every tab goes into this one row; the
        // tests read it back as child 0.
        pestanyas = new LinearLayout(context);
        addView(pestanyas, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        pestanyas.removeAllViews();

        PagerAdapter adapter = viewPager.getAdapter();
        // Converts 12 dp to pixels: at density 2.0 this is 24 px of padding on each side of a tab.
        int margen = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView pestanya = new TextView(getContext());
            pestanya.setText(adapter.getPageTitle(i));
            pestanya.setGravity(Gravity.CENTER);
            pestanya.setPadding(margen, margen, margen, margen);
            pestanya.setOnClickListener(this);
            pestanyas.addView(pestanya);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                marcarPestanya(position);
            }
        });
        marcarPestanya(viewPager.getCurrentItem());
    }

    @Override
    public void onClick(View pestanya) {
        // Tabs were added in page order, so a tab's index in the row is its page number.
        viewPager.setCurrentItem(pestanyas.indexOfChild(pestanya));
    }

    /**
     * Selected state and background are set together on every tab, so only the tab at posicion
     * stays marked.
     */
    private void marcarPestanya(int posicion) {
        for (int i = 0; i < pestanyas.getChildCount(); i++) {
            View pestanya = pestanyas.getChildAt(i);
            pestanya.setSelected(i == posicion);
            pestanya.setBackgroundColor(i == posicion ? COLOR_MARCADA : Color.TRANSPARENT);
        }
        // getChildAt returns null for a position outside the row, for example position 0 when the
        // adapter has no pages, and the scroll is then skipped.
        View marcada = pestanyas.getChildAt(posicion);
        if (marcada != null) {
            smoothScrollTo(marcada.getLeft(), 0);
        }
    }

}   // class SlidingTabLayout
