// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Names one store: the app's files directory (taken at Realm.init) plus the file name. Two
 * configurations with the same path open the same rows.
 */
public class RealmConfiguration {

    /** The app's model classes, as listed by io/realm/DefaultRealmModuleMediator.java. */
    private static final String[] MODEL_CLASSES = {
            "AttachmentFile",
            "BackgroundSync.ArticlesBackgroundSync",
            "BackgroundSync.CareerInfoBackgroundSync",
            "BackgroundSync.FAQBackgroundSync",
            "BackgroundSync.InstructionsBackgroundSync",
            "BackgroundSync.ResourcesBackgroundSync",
            "BackgroundSync.ResourcesTabBackgroundSync",
            "BackgroundSync.SeminarBackgroundSync",
            "BackgroundSync.University_InfoBackgroundSync",
            "BackgroundSync.VideosBackgroundSync",
            "ChatDetailData",
            "ContentGroup",
            "DashboardBackgroundSync",
            "DashboardModuleDetail",
            "DashboardScreenSlider",
            "Group.GroupCategories",
            "Group.GroupChatData",
            "Group.GroupChatMembersData",
            "Group.GroupQuestionCategories",
            "Group.Groups",
            "Notification.NotificationAndData",
            "Notification.NotificationAndDataGroup",
            "Notification.NotificationModuleCount",
            "NotificationBackgroundSync",
            "NotificationTab",
            "SeminarModule",
            "SendMsgBackgroundSync",
            "Userinfo",
            "VideoCategoryDataDetail",
    };

    private final File directory;
    private final String name;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
    }

    String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    /** The model classes of the schema; classes missing from the build, or not models, are left out. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        for (String simpleName : MODEL_CLASSES) {
            try {
                Class<?> clazz = Class.forName("com.galnevo.converge.dataset." + simpleName);
                if (RealmModel.class.isAssignableFrom(clazz)) {
                    classes.add(clazz.asSubclass(RealmModel.class));
                }
            } catch (ClassNotFoundException e) {
                // Not part of this build, so it has no rows to list.
            }
        }
        return Collections.unmodifiableSet(classes);
    }

    public static class Builder {

        private final File directory;
        private String name = Realm.DEFAULT_REALM_NAME;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.filesDir;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /**
         * Rows live in memory for the life of the process, so a schema never changes under a
         * stored file and there is never anything to delete.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
