/*
 * Robolectric tests of the main screen on a phone and, through @Config qualifiers, on a tablet.
 * They cover the starting topic and its tabs, the banner, the drawer, keeping the tabs and pager
 * in step, back navigation, the two-panel index, the animated page, and switching the theme
 * without losing the topic. The static helpers start the screen, run pending main-looper work and
 * read back the title, the tab strip and the topic shown in a panel; the settings and share tests
 * reuse iniciar and esperar.
 */
package com.zenralia.maths2free.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.fragments.Fragment_Admob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Activity_PrincipalTest {

    public static Activity_Principal iniciar() {
        return Robolectric.buildActivity(Activity_Principal.class).setup().get();
    }

    public static void esperar() {
        // idleFor moves the fake clock forward one second and runs every main-looper task due by
        // then, including posted fragment transactions and page changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped as a drawn frame would. */
    static void deslizar(DrawerLayout drawer) {
        esperar();
        // The drawer's slide is advanced once between two idles, so the work posted before and
        // after it also runs.
        drawer.computeScroll();
        esperar();
    }

    static String titulo(Activity_Principal activity) {
        // valueOf turns a null title into the text null instead of throwing, so a failed assertion
        // shows what was there.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /** The tab titles of the topic in a panel, the selected one in brackets. */
    static List<String> pestanyas(Activity_Principal activity, int panel) {
        // Child 0 of the tab strip is its row of tab views, the layout SlidingTabLayout adds in
        // its constructor.
        ViewGroup tira = (ViewGroup) ((ViewGroup) activity.findViewById(panel).findViewById(R.id.sliding_tabs)).getChildAt(0);
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < tira.getChildCount(); i++) {
            String texto = ((TextView) tira.getChildAt(i)).getText().toString();
            // Marks the selected tab in brackets. For the first topic at start this gives
            // [Definition] followed by the three unmarked derivative tabs.
            titulos.add(tira.getChildAt(i).isSelected() ? "[" + texto + "]" : texto);
        }
        return titulos;
    }

    public static int temaEnPanel(Activity_Principal activity, int panel) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(panel);
        // A panel's topic is read from its fragment's indice argument.
        return f.getArguments().getInt("indice");
    }

    /**
     * Default phone setup: topic 0 opens on a fresh start, with its first tab marked.
     */
    @Test
    public void phoneStartsOnTheFirstTopicWithItsTabs() {
        Activity_Principal activity = iniciar();

        assertEquals("Derivatives", titulo(activity));
        assertEquals(List.of("[Definition]", "Algebraic derivatives", "Trigonometric derivatives",
                "Logarithmic derivatives"), pestanyas(activity, R.id.framelayout_container));
    }

    @Test
    public void startsWithTheBannerFragmentAndNoInterstitial() {
        Activity_Principal activity = iniciar();

        // The banner panel must hold the ad fragment and show it.
        Fragment banner = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_admob);
        assertTrue(banner instanceof Fragment_Admob);
        assertTrue(banner.isVisible());
        // No started activity and no finishing means nothing covered the main screen at start.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerOpensFromTheHomeButtonAndPicksATopic() {
        Activity_Principal activity = iniciar();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        // The home item reaches the drawer fragment's options handler, where the toggle opens the
        // drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        deslizar(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        ListView lista = (ListView) activity.findViewById(R.id.navigation_drawer);
        // The drawer is expected to hold 11 rows, the same count as the tablet index below.
        assertEquals(11, lista.getAdapter().getCount());
        // Row 2 is expected to close the drawer and open topic 2 on its first tab.
        lista.performItemClick(null, 2, 2);
        deslizar(drawer);

        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Integrals", titulo(activity));
        assertEquals(2, temaEnPanel(activity, R.id.framelayout_container));
        assertEquals(List.of("[Integrals]", "Immediate integrals", "Reduction formulas", "Applications"),
                pestanyas(activity, R.id.framelayout_container));
    }

    @Test
    public void tabClickShowsItsPageAndSwipingMovesTheTab() {
        Activity_Principal activity = iniciar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ViewGroup tira = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding_tabs)).getChildAt(0);

        // Clicking tab 2 moves the pager to page 2, and the page listener then marks that tab.
        tira.getChildAt(2).performClick();
        esperar();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("[Trigonometric derivatives]", pestanyas(activity, R.id.framelayout_container).get(2));

        // Moving the pager directly must move the mark too, through the same page listener.
        pager.setCurrentItem(1);
        esperar();
        assertEquals(List.of("Definition", "[Algebraic derivatives]", "Trigonometric derivatives",
                "Logarithmic derivatives"), pestanyas(activity, R.id.framelayout_container));
    }

    @Test
    public void backReturnsToThePreviousTopicThenTakesTheExitPath() {
        Activity_Principal activity = iniciar();
        activity.onNavigationDrawerItemSelected(2, 0);
        esperar();
        assertEquals("Integrals", titulo(activity));

        // The first back undoes the switch to topic 2 instead of leaving the app.
        activity.onBackPressed();
        esperar();
        assertEquals("Derivatives", titulo(activity));
        assertEquals(0, temaEnPanel(activity, R.id.framelayout_container));
        assertFalse(activity.isFinishing());

        // With no earlier topic left, back takes the exit path and the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Starts a tablet, clicks a topic in the index and checks both topic panels. */
    private static Activity_Principal abrirDesdeElIndice(int tema) {
        Activity_Principal activity = iniciar();
        // On a tablet the index is a list in its own panel, beside the topic panels.
        ListView indice = (ListView) activity.findViewById(R.id.framelayout_container1).findViewById(android.R.id.list);
        assertEquals(11, indice.getAdapter().getCount());
        assertEquals(0, temaEnPanel(activity, R.id.framelayout_container));

        indice.performItemClick(null, tema, tema);
        esperar();

        // The chosen topic takes the main panel, and the topic shown before it, 0, moves to the
        // secondary panel.
        assertEquals(tema, temaEnPanel(activity, R.id.framelayout_container));
        assertEquals(0, temaEnPanel(activity, R.id.framelayout_containerX));
        return activity;
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    public void tabletLandscapeIndexMovesTheShownTopicToTheSecondaryPanel() {
        // In landscape the title joins both panels: Integrals (topic 2) first, then Derivatives
        // (topic 0).
        assertEquals("Integrals   ||   Derivatives", titulo(abrirDesdeElIndice(2)));
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    public void tabletPortraitShowsOnlyTheMainTitle() {
        // In portrait only the main panel's topic, Matrices (topic 3), is in the title, even
        // though the secondary panel still holds topic 0.
        assertEquals("Matrices", titulo(abrirDesdeElIndice(3)));
    }

    @Test
    public void functionsPageStartsItsAnimation() {
        Activity_Principal activity = iniciar();
        // Topic 1's page contains the animated image.
        activity.onNavigationDrawerItemSelected(1, 0);
        esperar();

        ImageView imagen = (ImageView) activity.findViewById(R.id.imagenAnimada);
        // The animation must already be running once the page is shown.
        assertTrue(((AnimationDrawable) imagen.getBackground()).isRunning());
    }

    @Test
    public void themeItemSwitchesThemeAndKeepsTheTopic() {
        ActivityController<Activity_Principal> controller = Robolectric.buildActivity(Activity_Principal.class).setup();
        controller.get().onNavigationDrawerItemSelected(2, 0);
        esperar();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewpager);
        // The pager is moved to page 1 and back to 0 before the switch; after recreation it must
        // be on page 0 again.
        pager.setCurrentItem(1);
        esperar();
        pager.setCurrentItem(0);
        esperar();
        // Light is the theme in use before the switch.
        assertEquals(R.style.CompatLight, Main_Activity.preferencias.getTema());

        // The theme item recreates the activity, and controller.get() then returns the new
        // instance.
        shadowOf(controller.get()).clickMenuItem(R.id.cambiar_tema);
        esperar();

        Activity_Principal recreada = controller.get();
        // The new instance must use the dark theme and still show topic 2 with its title.
        assertEquals(R.style.CompatDark, (int) shadowOf(recreada).callGetThemeResId());
        assertEquals(2, temaEnPanel(recreada, R.id.framelayout_container));
        assertEquals("Integrals", titulo(recreada));
        assertEquals(0, ((ViewPager) recreada.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
