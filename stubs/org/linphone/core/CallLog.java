package org.linphone.core;

import java.util.UUID;

/** Stand-in for the VoIP SDK's call history entry. */
public class CallLog {
    /**
     * The real SDK gives the call's SIP Call-ID here, while this stub makes a random UUID for each
     * log.
     */
    private final String callId = UUID.randomUUID().toString();
    private final Address fromAddress;
    private final Address toAddress;
    private final Call.Dir dir;
    private final long startDate;
    private int duration;
    private Call.Status status;

    CallLog(Address fromAddress, Address toAddress, Call.Dir dir, long startDate) {
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.dir = dir;
        this.startDate = startDate;
    }

    public String getCallId() {
        return callId;
    }

    public Address getFromAddress() {
        return fromAddress;
    }

    public Address getToAddress() {
        return toAddress;
    }

    public Call.Dir getDir() {
        return dir;
    }

    /** Start of the call, in seconds since the epoch. */
    public long getStartDate() {
        return startDate;
    }

    /** Connected time, in seconds. */
    public int getDuration() {
        return duration;
    }

    public Call.Status getStatus() {
        return status;
    }

    void end(int duration, Call.Status status) {
        this.duration = duration;
        this.status = status;
    }
}
