/*
 * Drives the overlay helper end to end under Robolectric. Each test goes through launch(), which
 * starts the launcher activity and then the service it asked for, and then inspects the windows
 * the service added to the shadow WindowManager. The icon is added first and the menu after it, so
 * menu(), text() and results() only work once a tap has opened the menu. Touches go straight to
 * the icon view, and because the main looper is paused, idle() must run before posted work such as
 * opening the menu or selecting a spinner item takes effect. Each test gets a fresh application
 * with empty shared preferences.
 */
package net.dalvira.gohelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The runner simulates the Android framework on the JVM, so the service, views and main looper
 * here all run on the test thread.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch(). Tests call destroy() on it to run the service's onDestroy, which the
     * simulated host never does on its own after a stop.
     */
    private ServiceController<FloatingService> service;

    /**
     * Launches the launcher activity as the launcher does, then lets the host start the service it
     * asked for. An activity that finishes in onCreate is destroyed without being shown.
     */
    private void launch()
    {
        // Resolving the launch intent from the manifest checks that MainActivity is really the
        // launcher entry, not merely that it can be built.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, launcher).create();
        // isFinishing is true because onCreate called finish(), so the activity is never moved to
        // start or resume.
        assertTrue(activity.get().isFinishing());
        activity.destroy();
        // Pops the intent queued by startService; it is null if nothing was started, and the next
        // line would then throw.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 match a first start. create() runs onCreate, which
        // everyCreatureHasTypesOfTheTypeTable relies on to have PokemonData's tables parsed.
        service = Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
    }

    private List<View> overlay()
    {
        // Lists the views currently added to the window manager, in the order they were added; a
        // removed view drops out, so the list size shows what a close took away.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private WindowManager.LayoutParams icon()
    {
        // Returns the icon's live layout params, so each call sees the x and y as they are after
        // the latest move.
        return (WindowManager.LayoutParams) overlay().get(0).getLayoutParams();
    }

    private void touch(int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        // Dispatched straight to the icon view with the same time as both down time and event
        // time, bypassing hit testing, so the icon's own touch handling sees every event.
        overlay().get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void tap()
    {
        // A down and an up with no sleep between them count as a short press, which opens the
        // menu. idle(0) then runs whatever the up event posted.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        idle(0);
    }

    private void idle(long millis)
    {
        // idleFor advances the paused looper's clock by millis and runs every task due by then, so
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View menu(int id)
    {
        // Index 1 is the menu window, so this throws IndexOutOfBoundsException until a tap has
        // opened the menu.
        return overlay().get(1).findViewById(id);
    }

    private String text(int id)
    {
        View view = menu(id);
        // A view that is GONE or INVISIBLE gives null, so results() can tell a hidden list from a
        // shown one.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    /** The name line and the four lists, null where hidden; each heading shows with its list. */
    private String results()
    {
        // Each pair is a heading and its list, in the order very weak, weak, resistant, strong.
        int[][] lists = {{R.id.txtVeryWeakTo, R.id.txtVeryWeakToList}, {R.id.txtWeakTo, R.id.txtWeakToList}, {R.id.txtResistantTo, R.id.txtResistantToList}, {R.id.txtStrongTo, R.id.txtStrongToList}};
        // out may start as null; string concatenation then writes "null", so a menu that shows
        // nothing gives "null|null|null|null|null".
        String out = text(R.id.txtPokemonName);
        for (int[] list : lists)
        {
            assertEquals(menu(list[0]).getVisibility(), menu(list[1]).getVisibility());
            // Trimming and collapsing runs of spaces keep the expected strings independent of how
            // the list text is padded or joined.
            out += "|" + (text(list[1]) == null ? null : text(list[1]).trim().replaceAll(" +", " "));
        }
        return out;
    }

    private void pick(int spinner, String type)
    {
        ((Spinner) menu(spinner)).setSelection(Arrays.asList(PokemonData.pokemonTypes).indexOf(type));
        // Selecting an item delivers onItemSelected through the looper, so the looper has to run
        // before the results are read.
        idle(0);
    }

    @Test
    public void startShowsIconAtTopLeft()
    {
        // Preferences are empty in a fresh test, so the icon is expected at the default 0,0.
        launch();
        assertTrue(FloatingService.isRunning);
        assertEquals(1, overlay().size());
        assertTrue(overlay().get(0) instanceof ImageView);
        WindowManager.LayoutParams params = icon();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(0, params.x);
        assertEquals(0, params.y);
        System.out.println("Overlay: " + overlay().size() + " window; icon " + overlay().get(0).getClass().getSimpleName()
                + " of type " + params.type + " at x=" + params.x + ", y=" + params.y);
    }

    @Test
    public void dragMovesIconAndNextStartPutsItBack() throws InterruptedException
    {
        launch();
        // The press starts at (10,10) and ends at (60,90). The deltas of 50 and 80, added to the
        // starting position 0,0, give the expected x=50 and y=80.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 70);
        touch(MotionEvent.ACTION_MOVE, 60, 90);
        // The press is timed by the wall clock.
        Thread.sleep(250);
        touch(MotionEvent.ACTION_UP, 60, 90);
        idle(0);
        assertEquals(50, icon().x);
        assertEquals(80, icon().y);
        // A held press opens no menu.
        assertEquals(1, overlay().size());
        // The saved x shows that the new position reached the preferences before the service
        // stopped, which the relaunch below depends on.
        assertEquals(50, app.getSharedPreferences("FloatingIconPref", 0).getInt("x", -1));

        // destroy removes the icon window; the second launch must then read 50,80 back from
        // FloatingIconPref.
        service.destroy();
        assertEquals(0, overlay().size());
        launch();
        assertEquals(50, icon().x);
        assertEquals(80, icon().y);
    }

    @Test
    public void tapOpensOneMenuWithFocusedSearchField()
    {
        launch();
        tap();
        assertEquals(2, overlay().size());
        View menu = overlay().get(1);
        // A second tap while the menu is open must neither add a window nor replace the existing
        // one, which the identity check below confirms.
        tap();
        assertEquals(2, overlay().size());
        assertTrue(menu == overlay().get(1));
        // Focus is checked only after the looper has advanced 200 ms, so a focus request posted
        // with a delay up to that long still counts.
        idle(200);
        assertTrue(menu(R.id.txtSearch).hasFocus());
    }

    @Test
    public void closeButtonRemovesMenuAndNextTapBuildsFreshOne()
    {
        launch();
        tap();
        View first = overlay().get(1);
        // Closing removes only the menu window; the icon stays at index 0.
        menu(R.id.btnCloseOverlay).performClick();
        assertEquals(1, overlay().size());
        assertTrue(overlay().get(0) instanceof ImageView);
        tap();
        assertEquals(2, overlay().size());
        // A different instance shows that a closed menu is not reused.
        assertFalse(first == overlay().get(1));
    }

    @Test
    public void closeAppStopsServiceAndClearsOverlayAndNotifications()
    {
        launch();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a bare notification with id 1 so the test can see that closing the app cancels
        // every notification the app has posted.
        notifications.notify(1, new Notification());
        tap();
        menu(R.id.btnCloseApp).performClick();
        // The stop is only recorded by the shadow, not acted on, so it is checked through the
        // queue of stopped services.
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, shadowOf(notifications).size());
        // The host runs onDestroy for the stopped service.
        service.destroy();
        assertEquals(0, overlay().size());
        // isRunning is static, so it is checked only after onDestroy has run.
        assertFalse(FloatingService.isRunning);
    }

    @Test
    public void nameSearchShowsMatchupsOfTypedName()
    {
        launch();
        tap();
        // Name mode shows the text field and hides the type spinners.
        menu(R.id.btnSearchByPokemon).performClick();
        assertEquals(View.VISIBLE, menu(R.id.txtSearch).getVisibility());
        assertEquals(View.GONE, menu(R.id.lstType1).getVisibility());
        TextView search = (TextView) menu(R.id.txtSearch);

        // Mixed case still matches, because typed text is folded into the key form that
        // everyCreatureHasTypesOfTheTypeTable checks.
        search.setText("chARIZARD");
        // x4 against x2 against x0.5 and x0.25; Ground (x0) and Ice (2 x 0.5) are in no list.
        assertEquals("Charizard (Fire/Flying)|Rock|Water Electric|Fire Grass Fight Bug Steel Fairy|Grass Ice Fight Bug", results());
        // A prefix alone is not a match, so every line of the result hides, the name included.
        search.setText("Charizar");
        assertEquals("null|null|null|null|null", results());
        search.setText("pikachu");
        // Electric alone has Ground at 2 as its only weakness, and Electric, Flying and Steel at
        // 0.5 as resistances. No entry reaches 4, so the very weak list stays hidden.
        assertEquals("Pikachu (Electric)|null|Ground|Electric Flying Steel|Water Flying", results());
    }

    @Test
    public void suggestionsShowMatchingNamesWithTypeColours() throws InterruptedException
    {
        launch();
        tap();
        AutoCompleteTextView search = (AutoCompleteTextView) menu(R.id.txtSearch);
        // Three names begin with "char" when case is ignored: Charmander, Charmeleon and
        // Charizard.
        search.setText("char");
        // Polls up to 100 times with 10 ms sleeps, about one second in all, until the filter has
        // published three rows.
        for (int i = 0; i < 100 && search.getAdapter().getCount() != 3; i++)
        {
            // Filtering runs on a thread of its own and posts to the main looper.
            Thread.sleep(10);
            idle(0);
        }
        ListAdapter adapter = search.getAdapter();
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++)
        {
            // A new FrameLayout serves as the parent so the row inflates with proper layout
            // params.
            View row = adapter.getView(i, null, new FrameLayout(app));
            String name = ((TextView) row.findViewById(R.id.txtTitleListItemPokemonAC)).getText().toString();
            // Only Charizard has a second type. The single-type rows are expected to show Fire in
            // their second swatch too, not the grey that getColorByType gives for an empty type.
            int second = PokemonData.getColorByType(name.equals("Charizard") ? "Flying" : "Fire");
            assertTrue(name.startsWith("Char"));
            assertEquals(PokemonData.getColorByType("Fire"), ((ColorDrawable) row.findViewById(R.id.bgType1).getBackground()).getColor());
            assertEquals(second, ((ColorDrawable) row.findViewById(R.id.bgType2).getBackground()).getColor());
        }
    }

    @Test
    public void typeSearchShowsMatchupsOfPickedPair()
    {
        launch();
        tap();
        // Type mode hides the name field and shows the spinners, each listing all of pokemonTypes
        // including None.
        menu(R.id.btnSearchByType).performClick();
        assertEquals(View.GONE, menu(R.id.txtSearch).getVisibility());
        assertEquals(View.VISIBLE, menu(R.id.lstType1).getVisibility());
        assertEquals(PokemonData.pokemonTypes.length, ((Spinner) menu(R.id.lstType1)).getCount());

        pick(R.id.lstType1, "Fire");
        pick(R.id.lstType2, "Flying");
        // Gives the same matchups as the Charizard name search, but the name line stays hidden
        // because no creature was chosen.
        assertEquals("null|Rock|Water Electric|Fire Grass Fight Bug Steel Fairy|Grass Ice Fight Bug", results());
        // Clicking the mode button again resets both spinners to None.
        menu(R.id.btnSearchByType).performClick();
        idle(0);
        assertEquals("None", ((Spinner) menu(R.id.lstType1)).getSelectedItem());
        assertEquals("None", ((Spinner) menu(R.id.lstType2)).getSelectedItem());
        // A second type alone counts as the first.
        pick(R.id.lstType2, "Water");
        // Water alone has Electric and Grass at 2, and Fire, Water, Ice and Steel at 0.5.
        assertEquals("null|null|Electric Grass|Fire Water Ice Steel|Fire Ground Rock", results());
        // The same type in both counts once.
        pick(R.id.lstType1, "Water");
        // Counting Water twice would square each entry, putting Electric and Grass at 4 in the
        // very weak list; the unchanged string shows that this does not happen.
        assertEquals("null|null|Electric Grass|Fire Water Ice Steel|Fire Ground Rock", results());
        pick(R.id.lstType1, "None");
        pick(R.id.lstType2, "None");
        assertEquals("null|null|null|null|null", results());
    }

    @Test
    public void everyCreatureHasTypesOfTheTypeTable() throws Exception
    {
        launch();
        // Read only after launch(), because the service fills this field when it parses the chart.
        JSONObject table = PokemonData.weaknessesData;
        // 18 rows, one for each entry of pokemonTypes other than None; the loop below also
        // requires 18 columns in every row.
        assertEquals(18, table.length());
        // The service is built with new, outside Robolectric's controller, only to read its types
        // field; none of its lifecycle methods run.
        for (String defending : new FloatingService().types)
        {
            assertEquals(18, table.getJSONObject(defending).length());
        }
        // Every one of the 151 names must exist in pokemonData, or getJSONObject throws
        // JSONException and the test fails.
        assertEquals(151, PokemonData.pokemonNames.length);
        for (String name : PokemonData.pokemonNames)
        {
            // Keys are in the form that typed text is folded into.
            assertEquals(name, name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
            JSONObject creature = PokemonData.pokemonData.getJSONObject(name);
            assertTrue(name, table.has(creature.getString("Type1")));
            // Type1 must be a row of the chart; Type2 may be empty for a single-type creature.
            assertTrue(name, creature.getString("Type2").isEmpty() || table.has(creature.getString("Type2")));
        }
    }
}
