/*
 * State holder for one row of a scheduled-conference list. Each field is a LiveData exposed as its
 * mutable holder, so whoever fills the row writes into it directly. Nothing here derives one field
 * from another.
 */
package app.schedule;

import androidx.lifecycle.MutableLiveData;

/**
 * A scheduled conference in the list: its name, subtitle, time, duration, organizer, attendees and
 * notes, its avatar, whether it was cancelled (and by whom) and whether its header and time show.
 */
public class ScheduleItemViewModel {
    /**
     * The eight text fields start without a value, so an observer sees null until the row is
     * filled.
     */
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<String> duration = new MutableLiveData<>();
    private final MutableLiveData<String> time = new MutableLiveData<>();
    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final MutableLiveData<String> organizer = new MutableLiveData<>();
    private final MutableLiveData<String> attendees = new MutableLiveData<>();
    private final MutableLiveData<String> notes = new MutableLiveData<>();
    /**
     * Starts at 0 rather than empty, so a bound image reads 0 until a real value is set.
     */
    private final MutableLiveData<Integer> avatar = new MutableLiveData<>(0);
    /**
     * The only flag that starts true: the time shows by default, while cancelled, cancelledByMe
     * and the header start false.
     */
    private final MutableLiveData<Boolean> timeVisible = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> cancelledByMe = new MutableLiveData<>(false);
    /**
     * cancelled and cancelledByMe are separate holders with no link, so setting cancelledByMe to
     * true does not set cancelled.
     */
    private final MutableLiveData<Boolean> cancelled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> headerVisible = new MutableLiveData<>(false);

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<String> getDuration() {
        return duration;
    }

    public MutableLiveData<String> getTime() {
        return time;
    }

    public MutableLiveData<String> getLabel() {
        return label;
    }

    public MutableLiveData<String> getOrganizer() {
        return organizer;
    }

    public MutableLiveData<String> getAttendees() {
        return attendees;
    }

    public MutableLiveData<String> getNotes() {
        return notes;
    }

    public MutableLiveData<Integer> getAvatar() {
        return avatar;
    }

    public MutableLiveData<Boolean> getTimeVisible() {
        return timeVisible;
    }

    public MutableLiveData<Boolean> getCancelledByMe() {
        return cancelledByMe;
    }

    public MutableLiveData<Boolean> getCancelled() {
        return cancelled;
    }

    public MutableLiveData<Boolean> getHeaderVisible() {
        return headerVisible;
    }
}
