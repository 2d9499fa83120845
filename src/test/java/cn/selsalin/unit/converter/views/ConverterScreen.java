package cn.selsalin.unit.converter.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.selsalin.unit.converter.ItemDetailActivity;
import cn.selsalin.unit.converter.R;
import cn.selsalin.unit.converter.units.CellHolder;

/**
 * Opens one converter screen the way the list does on a phone (ItemDetailActivity with the row
 * index) and checks every row from every input unit, the unit choice by spinner and by tapping a
 * unit name, empty and bad input, copy, the banner and the contact and back controls.
 */
final class ConverterScreen {
    private final ItemDetailActivity activity;
    private final EditText editText;
    private final Spinner spinner;
    private final RecyclerView list;

    private ConverterScreen(int screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(ItemDetailActivity.ARG_SELECT_ROW, screen);
        // setup() takes the activity through create, start and resume. The idle() after it runs
        // posted work, such as the ad load, before any view is read.
        activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        idle();
        editText = activity.findViewById(R.id.editText);
        spinner = activity.findViewById(R.id.spinner);
        list = activity.findViewById(R.id.recycler_view);
    }

    /**
     * Linear units: perUnit[r] is how many base units one unit of row r is, NaN for a header.
     */
    static void check(int screen, double... perUnit) {
        // Rows with a NaN factor keep null operators, and the other check treats null as a header
        // row.
        DoubleUnaryOperator[] toBase = new DoubleUnaryOperator[perUnit.length];
        DoubleUnaryOperator[] fromBase = new DoubleUnaryOperator[perUnit.length];
        for (int r = 0; r < perUnit.length; r++) {
            final double f = perUnit[r];
            if (!Double.isNaN(f)) {
                toBase[r] = v -> v * f;
                fromBase[r] = v -> v / f;
            }
        }
        check(screen, toBase, fromBase);
    }

    /**
     * toBase[r] turns a value of row r's unit into the base unit and fromBase[r] turns it back;
     * both are null for a header row.
     */
    static void check(int screen, DoubleUnaryOperator[] toBase, DoubleUnaryOperator[] fromBase) {
        ConverterScreen s = new ConverterScreen(screen);
        List<Integer> rows = new ArrayList<>();
        // This is the first unit row after the last header. For the length table, with headers at
        // 0, 11 and 19, it is 20. The table must not end with a header, or cell() is asked for a
        // position past the end.
        int afterLastHeader = 0;
        for (int r = 0; r < toBase.length; r++) {
            if (toBase[r] != null) {
                rows.add(r);
            } else {
                afterLastHeader = r + 1;
            }
        }
        // The adapter counts header rows but the spinner does not. Length has 27 rows and 24
        // spinner units.
        assertEquals(toBase.length, s.list.getAdapter().getItemCount());
        assertEquals(rows.size(), s.spinner.getCount());

        // Every input unit chosen in the spinner, every row read.
        for (int i = 0; i < rows.size(); i++) {
            // Spinner index i is the i-th non-header row, which is why rows.get(i) is the input
            // row.
            s.spinner.setSelection(i);
            idle();
            // The value is typed after the selection, so the conversion runs from the newly chosen
            // unit.
            s.type("2.5");
            s.assertRows(rows, rows.get(i), 2.5, toBase, fromBase);
        }

        // A tapped unit name becomes the input unit and the spinner follows.
        s.cell(afterLastHeader).detailTextView.performClick();
        idle();
        // After a tap the spinner index is the row's place in rows, not its adapter position. For
        // length, row 20 gives 17.
        assertEquals(rows.indexOf(afterLastHeader), s.spinner.getSelectedItemPosition());
        s.assertRows(rows, afterLastHeader, 2.5, toBase, fromBase);

        // Empty and unparsable input count as 0 of the input unit.
        for (String typed : new String[]{"", "abc"}) {
            // The input unit stays afterLastHeader, and 0 of it is converted through toBase. For
            // temperature a 0 is not 0 in every row.
            s.type(typed);
            s.assertRows(rows, afterLastHeader, 0, toBase, fromBase);
        }

        // The copy image copies the row's value.
        s.type("2.5");
        // The previous loop left "abc" in the field, so 2.5 was typed again before copying the
        // last row.
        CellHolder copied = s.cell(rows.get(rows.size() - 1));
        copied.copyImageView.performClick();
        ClipboardManager clipboard =
                (ClipboardManager) s.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copied.textView.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // The banner slot grows to 50 dp once the ad renders.
        FrameLayout banner = s.activity.findViewById(R.id.banner_container);
        // The one child is the rendered ad view.
        assertEquals(1, banner.getChildCount());
        float density = s.activity.getResources().getDisplayMetrics().density;
        // 50 dp is converted to whole pixels. At density 1.5 that is 75.
        assertEquals(Math.round(50 * density), banner.getLayoutParams().height);

        // The contact image opens the maker's web page.
        s.activity.findViewById(R.id.contactButton).performClick();
        Intent web = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getData().getScheme().startsWith("http"));

        // The back image and the back text each close the screen.
        s.activity.findViewById(R.id.backImageView).performClick();
        assertTrue(s.activity.isFinishing());
        // The first activity is already finishing, so the back text is checked on a fresh screen.
        ConverterScreen other = new ConverterScreen(screen);
        other.activity.findViewById(R.id.backTextView).performClick();
        assertTrue(other.activity.isFinishing());
    }

    private void type(String text) {
        editText.setText(text);
        idle();
    }

    /**
     * Binds a fresh holder for the position through the screen's own adapter, so rows that a
     * small screen would not lay out are read too.
     */
    @SuppressWarnings("unchecked")
    private CellHolder cell(int position) {
        // getAdapter() returns a wildcard type, hence the unchecked assignment.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder and bindViewHolder call the adapter's own create and bind steps without
        // a layout pass.
        RecyclerView.ViewHolder holder =
                adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (CellHolder) holder;
    }

    private void assertRows(List<Integer> rows, int in, double typed,
                            DoubleUnaryOperator[] toBase, DoubleUnaryOperator[] fromBase) {
        // The typed value goes to the base unit once, then from the base to every row.
        double base = toBase[in].applyAsDouble(typed);
        for (int r : rows) {
            CellHolder holder = cell(r);
            double expected = fromBase[r].applyAsDouble(base);
            double shown = Double.parseDouble(holder.textView.getText().toString());
            assertEquals("row " + r + " from row " + in, expected, shown,
                    Math.abs(expected) * 1e-9 + 1e-12);
            // Only the input row's unit name is drawn bold.
            assertEquals("bold row " + r, r == in, holder.detailTextView.getPaint().isFakeBoldText());
        }
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted tasks run only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
