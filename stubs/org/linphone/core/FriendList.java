package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VoIP SDK's list of contact entries. */
public class FriendList {
    private final List<Friend> friends = new ArrayList<>();

    FriendList() {
    }

    public synchronized void removeFriend(Friend friend) {
        friends.remove(friend);
    }

    public synchronized Friend[] getFriends() {
        return friends.toArray(new Friend[0]);
    }

    public synchronized Friend findFriendByPhoneNumber(String number) {
        for (Friend friend : friends) {
            if (friend.hasPhoneNumber(number)) {
                return friend;
            }
        }
        return null;
    }
}
