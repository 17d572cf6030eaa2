// Part of the Sendbird Chat SDK stand-in (the SDK and its chat service are not served here): the
// in-process "service". It holds the users and group channels of one run, seeded from the JSON
// file that the system property converge.sendbird.data names (no property: an empty registry).
// Setting the property to another file starts a fresh registry on the next call.
//
// Data file:
// {"users":    [{"user_id", "nickname", "profile_url"}],
//  "channels": [{"channel_url", "name", "data", "custom_type", "is_public",
//                "members": [{"user_id", "role": "operator"|"none", "joined_at" (seconds),
//                             "push_enabled", "unread_message_count"}],
//                "last_message": {"type": "MESG"|"FILE"|"ADMM", "message_id", "created_at" (ms),
//                                 "custom_type", "data", "parent_message_id",
//                                 "parent_message_text", "mentioned_users": [user ids],
//                                 "meta_arrays": {key: [values]}, "sender" (user id),
//                                 "message", "name", "url", "file_type", "thumbnails": [urls]},
//                "messages": [messages as last_message, oldest first]}]}
// A channel's last message is its "last_message", else the last of its "messages".
// A member or sender not listed under "users" is added with an empty nickname.
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Registry {
    static final String DATA_PROPERTY = "converge.sendbird.data";

    private static Registry current;

    private final String source;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, GroupChannel> channels = new LinkedHashMap<>();

    private Registry(String source) {
        this.source = source;
    }

    /** The registry for the data file now named by the property; callers hold its lock. */
    static synchronized Registry get() {
        String path = System.getProperty(DATA_PROPERTY, "");
        if (current == null || !current.source.equals(path)) {
            Registry registry = new Registry(path);
            if (!path.isEmpty()) {
                registry.load(path);
            }
            current = registry;
        }
        return current;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId, "", "");
            users.put(userId, user);
        }
        return user;
    }

    private void load(String path) {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_PROPERTY + " file " + path, e);
        }
        for (JsonElement element : array(root, "users")) {
            JsonObject o = element.getAsJsonObject();
            String id = required(o, "user_id");
            users.put(id, new User(id, string(o, "nickname", ""), string(o, "profile_url", "")));
        }
        for (JsonElement element : array(root, "channels")) {
            JsonObject o = element.getAsJsonObject();
            GroupChannel channel = new GroupChannel(this, required(o, "channel_url"),
                    string(o, "name", ""), string(o, "data", ""), string(o, "custom_type", ""),
                    o.has("is_public") && o.get("is_public").getAsBoolean());
            for (JsonElement m : array(o, "members")) {
                JsonObject mo = m.getAsJsonObject();
                GroupChannel.MemberState state = new GroupChannel.MemberState(
                        Member.Role.from(string(mo, "role", "none")), number(mo, "joined_at"));
                state.pushEnabled = !mo.has("push_enabled") || mo.get("push_enabled").getAsBoolean();
                state.unread = (int) number(mo, "unread_message_count");
                channel.members.put(user(required(mo, "user_id")).getUserId(), state);
            }
            for (JsonElement m : array(o, "messages")) {
                channel.messages.add(message(m.getAsJsonObject()));
                channel.lastMessage = channel.messages.get(channel.messages.size() - 1);
            }
            if (o.has("last_message") && o.get("last_message").isJsonObject()) {
                channel.lastMessage = message(o.getAsJsonObject("last_message"));
            }
            channels.put(channel.getUrl(), channel);
        }
    }

    private BaseMessage message(JsonObject o) {
        String type = string(o, "type", "MESG");
        BaseMessage message;
        if (type.equals("FILE")) {
            FileMessage file = new FileMessage();
            file.sender = user(string(o, "sender", ""));
            file.name = string(o, "name", "");
            file.url = string(o, "url", "");
            file.type = string(o, "file_type", "");
            for (JsonElement thumbnail : array(o, "thumbnails")) {
                file.thumbnails.add(new FileMessage.Thumbnail(thumbnail.getAsString()));
            }
            message = file;
        } else if (type.equals("ADMM")) {
            AdminMessage admin = new AdminMessage();
            admin.message = string(o, "message", "");
            message = admin;
        } else if (type.equals("MESG")) {
            UserMessage user = new UserMessage();
            user.sender = user(string(o, "sender", ""));
            user.message = string(o, "message", "");
            message = user;
        } else {
            throw new IllegalStateException("Unknown message type " + type);
        }
        message.messageId = number(o, "message_id");
        message.createdAt = number(o, "created_at");
        message.customType = string(o, "custom_type", "");
        message.data = string(o, "data", "");
        message.parentMessageId = number(o, "parent_message_id");
        message.parentMessageText = string(o, "parent_message_text", null);
        for (JsonElement id : array(o, "mentioned_users")) {
            message.mentionedUsers.add(user(id.getAsString()));
        }
        if (o.has("meta_arrays")) {
            for (Map.Entry<String, JsonElement> entry : o.getAsJsonObject("meta_arrays").entrySet()) {
                List<String> values = new ArrayList<>();
                for (JsonElement value : entry.getValue().getAsJsonArray()) {
                    values.add(value.getAsString());
                }
                message.metaArrays.add(new MessageMetaArray(entry.getKey(), values));
            }
        }
        return message;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String string(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    private static String required(JsonObject o, String key) {
        String value = string(o, key, null);
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("Missing \"" + key + "\" in " + o);
        }
        return value;
    }

    private static long number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }
}
