/*
 * Text helpers: a channel title built from other members' nicknames, a lowercase hex MD5 digest,
 * and a null-or-empty check.
 */
package com.galnevo.converge.util;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class TextUtils {

    /**
     * Returns "No Members" when there are fewer than two members or no own user id is known;
     * otherwise joins the nicknames of up to ten other members. Each name is prefixed with ", "
     * and the first two characters are cut at the end, so members me, A, B give ", A, B" and then
     * "A, B".
     */
    public static String getGroupChannelTitle(GroupChannel channel) {
        List<Member> members = channel.getMembers();

        String[] titleDefault = {"No Members"};

        String myUserId = SyncManagerUtils.getMyUserId();

        if (members.size() < 2 || myUserId == null) {
            return titleDefault[0];
        }

        if (members.size() == 2) {
            StringBuffer title = new StringBuffer();

            for (Member user : members) {
                if (user.getUserId().equals(myUserId)) {
                    continue;
                }
                title.append(", " + user.getNickname());
            }

            return title.delete(0, 2).toString();
        } else {
            StringBuffer title = new StringBuffer();

            int count = 0;
            for (User user : members) {
                if (user.getUserId().equals(myUserId)) {
                    continue;
                }
                count++;
                title.append(", " + user.getNickname());
                if (count >= 10) {
                    break;
                }
            }

            return title.delete(0, 2).toString();
        }
    }

    public static String generateMD5(String message) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset. Masking with 0xff turns a negative byte such
        // as -1 into ff, so each byte gives two hex digits and the result is 32 characters.
        digest.update(message.getBytes());
        byte[] digested = digest.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digested.length; i++) {
            sb.append(String.format("%02x", 0xff & digested[i]));
        }
        return sb.toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
