package app.chat3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import app.adapter.CellCallbacks;
import com.cyrotor.centalinemacau.R;
import image.ImageLoader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time row of a chat: today's messages show the time alone, another year's the full date. */
@RunWith(RobolectricTestRunner.class)
public class TitleViewHolderTest {

    /**
     * Builds a bare row holding only a text view under R.id.title_time_text and returns the text
     * that bind puts there.
     */
    private String bind(long time) {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        AppCompatTextView title = new AppCompatTextView(context);
        title.setId(R.id.title_time_text);
        row.addView(title);
        TitleViewHolder holder = new TitleViewHolder(row, new CellCallbacks(new ImageLoader(context)));
        holder.bind(new IMMessageTimeCell(time), java.util.Collections.emptyList());
        return title.getText().toString();
    }

    @Test
    public void todayShowsHoursAndMinutes() {
        long now = System.currentTimeMillis();
        // Both sides format in the default time zone with the same pattern, so the expected time
        // matches whatever zone the test runs in.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINESE).format(new Date(now)), bind(now));
    }

    /** A day apart reads 昨天, two to six days apart the weekday, a week or more the date (within one month). */
    @Test
    public void daysApartShowYesterdayTheWeekdayOrTheDate() {
        Calendar now = Calendar.getInstance();
        String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // 1, 3 and 8 days fall in the three bands: yesterday, weekday and full date.
        for (int days : new int[] {1, 3, 8}) {
            Calendar other = (Calendar) now.clone();
            // Back if the month allows it, else forward (still this month): the difference counts either way.
            other.add(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) > days ? -days : days);
            // The first two bands show only the time of day after their label; the eight-day band
            // shows the whole date.
            String time = new SimpleDateFormat("HH:mm", Locale.CHINESE).format(other.getTime());
            String expected = days == 1 ? "昨天 " + time
                    : days == 3 ? weekdays[other.get(Calendar.DAY_OF_WEEK) - 1] + " " + time
                    : new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE).format(other.getTime());
            assertEquals(expected, bind(other.getTimeInMillis()));
        }
    }

    @Test
    public void anotherYearShowsTheFullDate() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds keep the current values, which a minute-level format ignores.
        // The year 2001 is never the current year, so the full date applies.
        calendar.set(2001, Calendar.MARCH, 4, 10, 20);
        assertEquals("2001年03月04日 10:20", bind(calendar.getTimeInMillis()));
    }
}
