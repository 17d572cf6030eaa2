// Stand-in for the Sendbird Chat SDK's GroupChannel (the SDK and its service are not served here).
// Channels live in the in-process registry (see Registry): join and leave change the membership,
// per-member state (join time, push preference, unread count) is kept per user, and an unknown
// url is answered with a SendBirdException. Members send text messages and page back through the
// channel's messages (PreviousMessageListQuery). Every result is posted on the main looper.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member state and messages are read and changed only while holding the Registry.class lock. Each
 * asynchronous method settles its error inside that lock and only then hands the handler call to
 * Registry.post. The checks stack: check requires a connection and that the registry still maps
 * this url to this very object, and checkMember adds that the current user is a member.
 */
public class GroupChannel {
    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelJoinHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelSetPushPreferenceHandler {
        void onResult(SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    static final class MemberState {
        final Member.Role role;
        final long joinedAt;
        boolean pushEnabled = true;
        int unread;

        MemberState(Member.Role role, long joinedAt) {
            this.role = role;
            this.joinedAt = joinedAt;
        }
    }

    private final Registry registry;
    private final String url;
    private final String name;
    private final String data;
    private final String customType;
    private final boolean isPublic;
    final Map<String, MemberState> members = new LinkedHashMap<>();
    BaseMessage lastMessage;
    /** The channel's messages, oldest first. */
    final List<BaseMessage> messages = new ArrayList<>();

    GroupChannel(Registry registry, String url, String name, String data, String customType, boolean isPublic) {
        this.registry = registry;
        this.url = url;
        this.name = name;
        this.data = data;
        this.customType = customType;
        this.isPublic = isPublic;
    }

    public static void getChannel(String channelUrl, final GroupChannelGetHandler handler) {
        SendBirdException error;
        GroupChannel channel = null;
        synchronized (Registry.class) {
            error = SendBird.connectionRequired();
            if (error == null) {
                channel = Registry.get().channels.get(channelUrl);
                if (channel == null) {
                    error = notFound(channelUrl);
                }
            }
        }
        final GroupChannel result = channel;
        final SendBirdException resultError = error;
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(result, resultError);
            }
        });
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static PublicGroupChannelListQuery createPublicGroupChannelListQuery() {
        return new PublicGroupChannelListQuery();
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public int getMemberCount() {
        synchronized (Registry.class) {
            return members.size();
        }
    }

    public List<Member> getMembers() {
        synchronized (Registry.class) {
            List<Member> list = new ArrayList<>();
            for (Map.Entry<String, MemberState> entry : members.entrySet()) {
                list.add(new Member(registry.user(entry.getKey()), entry.getValue().role));
            }
            return list;
        }
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    /** The current user's join time in seconds, 0 when the current user is not a member. */
    public long getJoinedAt() {
        synchronized (Registry.class) {
            MemberState me = mine();
            return me == null ? 0 : me.joinedAt;
        }
    }

    /** The current user's push preference; true for a user who is not a member. */
    public boolean isPushEnabled() {
        synchronized (Registry.class) {
            MemberState me = mine();
            return me == null || me.pushEnabled;
        }
    }

    public int getUnreadMessageCount() {
        synchronized (Registry.class) {
            MemberState me = mine();
            return me == null ? 0 : me.unread;
        }
    }

    public void markAsRead() {
        synchronized (Registry.class) {
            MemberState me = mine();
            if (me != null) {
                me.unread = 0;
            }
        }
    }

    /** Only a public channel can be joined; joining a channel again changes nothing. */
    public void join(final GroupChannelJoinHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            SendBirdException e = check();
            if (e == null && !isPublic) {
                e = new SendBirdException("Only a public channel can be joined: " + url);
            }
            if (e == null && mine() == null) {
                members.put(SendBird.getCurrentUser().getUserId(),
                        new MemberState(Member.Role.NONE, System.currentTimeMillis() / 1000));
            }
            error = e;
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error);
            }
        });
    }

    public void leave(final GroupChannelLeaveHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            SendBirdException e = checkMember();
            if (e == null) {
                members.remove(SendBird.getCurrentUser().getUserId());
            }
            error = e;
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error);
            }
        });
    }

    /** The registry's channel is this object, so a refresh only confirms it still exists. */
    public void refresh(final GroupChannelRefreshHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            error = check();
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error);
            }
        });
    }

    public void setPushPreference(boolean pushOn, final GroupChannelSetPushPreferenceHandler handler) {
        final SendBirdException error;
        synchronized (Registry.class) {
            SendBirdException e = checkMember();
            if (e == null) {
                mine().pushEnabled = pushOn;
            }
            error = e;
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onResult(error);
            }
        });
    }

    /**
     * Only a member can send. The message gets the next id of the channel and the current time,
     * and becomes the channel's last message; the other members' unread counts go up by one.
     */
    public UserMessage sendUserMessage(String text, final SendUserMessageHandler handler) {
        final UserMessage message = new UserMessage();
        final SendBirdException error;
        synchronized (Registry.class) {
            SendBirdException e = checkMember();
            if (e == null) {
                message.sender = SendBird.getCurrentUser();
                message.message = text;
                message.createdAt = System.currentTimeMillis();
                long last = 0;
                for (BaseMessage m : messages) {
                    last = Math.max(last, m.messageId);
                }
                message.messageId = last + 1;
                messages.add(message);
                lastMessage = message;
                for (Map.Entry<String, MemberState> member : members.entrySet()) {
                    if (!member.getKey().equals(message.sender.getUserId())) {
                        member.getValue().unread++;
                    }
                }
            } else {
                message.requestState = BaseMessage.RequestState.FAILED;
            }
            error = e;
        }
        Registry.post(new Runnable() {
            @Override
            public void run() {
                handler.onSent(error == null ? message : null, error);
            }
        });
        // Unlike the Sendbird SDK, whose returned message stays PENDING until the server answers,
        // the message returned here already has its final state: SUCCEEDED with its id and time
        // set, or FAILED.
        return message;
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    private MemberState mine() {
        User me = SendBird.getCurrentUser();
        return me == null ? null : members.get(me.getUserId());
    }

    private SendBirdException check() {
        SendBirdException e = SendBird.connectionRequired();
        if (e == null && Registry.get().channels.get(url) != this) {
            e = notFound(url);
        }
        return e;
    }

    SendBirdException checkMember() {
        SendBirdException e = check();
        if (e == null && mine() == null) {
            e = new SendBirdException("You are not a member of this channel: " + url);
        }
        return e;
    }

    private static SendBirdException notFound(String channelUrl) {
        return new SendBirdException("Channel not found: " + channelUrl);
    }
}
