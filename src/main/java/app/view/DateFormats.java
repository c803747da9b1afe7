package app.view;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/** Dates as the lists show them; times are in milliseconds, or in seconds where the flag says so. */
public final class DateFormats {
    public static final Companion INSTANCE = new Companion();

    private DateFormats() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isToday(long time, boolean inSeconds) {
            return isSameDay(new Date(millis(time, inSeconds)), new Date());
        }

        public boolean isYesterday(long time, boolean inSeconds) {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            return isSameDay(new Date(millis(time, inSeconds)), yesterday.getTime());
        }

        /** The date (and time unless onlyDate) in the default locale, short or medium, the time with or without seconds. */
        public String formatDate(long time, boolean onlyDate, boolean inSeconds, boolean shortDate, boolean withSeconds) {
            int dateStyle = shortDate ? DateFormat.SHORT : DateFormat.MEDIUM;
            DateFormat format = onlyDate ? DateFormat.getDateInstance(dateStyle)
                    : DateFormat.getDateTimeInstance(dateStyle, withSeconds ? DateFormat.MEDIUM : DateFormat.SHORT);
            return format.format(new Date(millis(time, inSeconds)));
        }

        public boolean isSameDay(Date first, Date second) {
            Calendar a = Calendar.getInstance();
            a.setTime(first);
            Calendar b = Calendar.getInstance();
            b.setTime(second);
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        }

        private static long millis(long time, boolean inSeconds) {
            return inSeconds ? time * 1000 : time;
        }
    }
}
