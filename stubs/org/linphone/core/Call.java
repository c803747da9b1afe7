package org.linphone.core;

/**
 * Stand-in for the VoIP SDK's call. No media and no network: a call reaches only an account of the
 * same core (the other side then holds an incoming call); a call to anyone else stays in
 * OutgoingProgress until it is terminated. Each state change is reported to the core's listeners.
 */
public class Call {
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning,
        Pausing, Paused, PausedByRemote, Resuming, End, Released
    }

    public enum Dir {
        Outgoing, Incoming
    }

    public enum Status {
        Success, Aborted, Missed, Declined
    }

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private final CallLog callLog;
    private State state = State.Idle;
    private long connectedAt;
    Call peer;

    Call(Core core, Dir dir, Address localAddress, Address remoteAddress) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        long now = System.currentTimeMillis() / 1000;
        this.callLog = dir == Dir.Outgoing
                ? new CallLog(localAddress, remoteAddress, dir, now)
                : new CallLog(remoteAddress, localAddress, dir, now);
    }

    public State getState() {
        return state;
    }

    public Dir getDir() {
        return dir;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    void setState(State state, String message) {
        this.state = state;
        if (state == State.Connected) {
            connectedAt = System.currentTimeMillis();
        }
        core.callStateChanged(this, state, message);
    }

    /** Answers an incoming call; both sides become connected. */
    public void accept() {
        if (state != State.IncomingReceived) {
            throw new CoreException("Call is not incoming: " + state);
        }
        for (Call side : new Call[] {this, peer}) {
            side.setState(State.Connected, "Connected");
            side.setState(State.StreamsRunning, "Streams running");
        }
    }

    public void pause() {
        if (state != State.StreamsRunning) {
            throw new CoreException("Call is not running: " + state);
        }
        setState(State.Pausing, "Pausing");
        setState(State.Paused, "Paused");
        peer.setState(State.PausedByRemote, "Paused by remote");
    }

    public void resume() {
        if (state != State.Paused) {
            throw new CoreException("Call is not paused: " + state);
        }
        setState(State.Resuming, "Resuming");
        setState(State.StreamsRunning, "Streams running");
        if (peer.state == State.PausedByRemote) {
            peer.setState(State.StreamsRunning, "Streams running");
        }
    }

    /** Ends the call (and its other side); it goes to End, then Released, and into the call logs. */
    public void terminate() {
        end(true);
    }

    private void end(boolean local) {
        if (state == State.End || state == State.Released) {
            return;
        }
        Status status;
        if (connectedAt > 0) {
            status = Status.Success;
        } else if (dir == Dir.Outgoing) {
            status = Status.Aborted;
        } else {
            status = local ? Status.Declined : Status.Missed;
        }
        callLog.end(connectedAt > 0 ? (int) ((System.currentTimeMillis() - connectedAt) / 1000) : 0, status);
        setState(State.End, local ? "Call terminated" : "Call ended by remote");
        if (peer != null) {
            peer.end(false);
        }
        setState(State.Released, "Call released");
    }
}
