/*
 * Connects the application's model classes to their generated Realm proxy classes for schema
 * building, object creation, copying, inserting, JSON import and detached copies. Each overridden
 * method first settles the model class, either from a Class argument or from the runtime class of
 * a passed object. It then walks one if-else chain and forwards its arguments to the matching
 * proxy's static method, or constructs the proxy in newInstance. The only long-lived state is the
 * immutable MODEL_CLASSES set, filled once at class load. newInstance also fills and clears the
 * object context from BaseRealm.objectContext around each construction; the other methods touch
 * only their arguments and maps they create.
 */
package io.realm;

import android.util.JsonReader;

import com.galnevo.converge.dataset.AttachmentFile;
import com.galnevo.converge.dataset.BackgroundSync.ArticlesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.CareerInfoBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.FAQBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.InstructionsBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.ResourcesTabBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.SeminarBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.University_InfoBackgroundSync;
import com.galnevo.converge.dataset.BackgroundSync.VideosBackgroundSync;
import com.galnevo.converge.dataset.ChatDetailData;
import com.galnevo.converge.dataset.ContentGroup;
import com.galnevo.converge.dataset.DashboardBackgroundSync;
import com.galnevo.converge.dataset.DashboardModuleDetail;
import com.galnevo.converge.dataset.DashboardScreenSlider;
import com.galnevo.converge.dataset.Group.GroupCategories;
import com.galnevo.converge.dataset.Group.GroupChatData;
import com.galnevo.converge.dataset.Group.GroupChatMembersData;
import com.galnevo.converge.dataset.Group.GroupQuestionCategories;
import com.galnevo.converge.dataset.Group.Groups;
import com.galnevo.converge.dataset.Notification.NotificationAndData;
import com.galnevo.converge.dataset.Notification.NotificationAndDataGroup;
import com.galnevo.converge.dataset.Notification.NotificationModuleCount;
import com.galnevo.converge.dataset.NotificationBackgroundSync;
import com.galnevo.converge.dataset.NotificationTab;
import com.galnevo.converge.dataset.SeminarModule;
import com.galnevo.converge.dataset.SendMsgBackgroundSync;
import com.galnevo.converge.dataset.Userinfo;
import com.galnevo.converge.dataset.VideoCategoryDataDetail;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module mediator for the 29 model classes in MODEL_CLASSES. Every method dispatches on the model
 * class to its proxy class. The proxy name is io.realm plus the model's full name with dots
 * replaced by underscores, then RealmProxy, so com.galnevo.converge.dataset.Group.Groups maps to
 * io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy. Adding or removing a model means
 * changing the set, the schema map and every if chain together. A class missing from one chain
 * fails only at run time, at that chain's getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set handed out by getModelClasses. It is filled once, in the static initializer below, which
     * the JVM runs before any method of this class can be called, so no caller can see it half
     * built. The same unmodifiable instance is returned to every caller. None of the dispatch
     * chains reads it, so membership here does not by itself make a class usable in them.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 29 is only a sizing hint. A HashSet of capacity 29 gets a 32-slot table which, at
        // the default load factor of 0.75, holds 24 entries before growing, so the 29 adds below
        // grow it once to 64 slots. Nothing depends on the capacity being exact; a wrong count
        // would cost at most one more resize.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(29);
        // The order of these adds has no effect: HashSet keeps no insertion order, so iterating
        // MODEL_CLASSES can yield the classes in any order. Adding the same class twice would
        // leave the set unchanged, so its size stays the number of distinct classes, 29 here.
        set.add(AttachmentFile.class);
        // This line and the next eight add the nine models imported from the
        // dataset.BackgroundSync subpackage. Their proxy names therefore carry an extra
        // BackgroundSync segment, as in
        // io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy for
        // FAQBackgroundSync.
        set.add(ArticlesBackgroundSync.class);
        set.add(CareerInfoBackgroundSync.class);
        set.add(FAQBackgroundSync.class);
        set.add(InstructionsBackgroundSync.class);
        set.add(ResourcesBackgroundSync.class);
        set.add(ResourcesTabBackgroundSync.class);
        set.add(SeminarBackgroundSync.class);
        // University_InfoBackgroundSync has an underscore in its own name, and the proxy name
        // keeps it, giving
        // io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.
        // From the proxy name alone that underscore cannot be told apart from a package separator,
        // so match proxies to models by the imports, not by splitting the name.
        set.add(University_InfoBackgroundSync.class);
        set.add(VideosBackgroundSync.class);
        // ChatDetailData here, and ContentGroup plus the three Dashboard classes on the next
        // lines, sit directly in the dataset package, so their proxy names have no subpackage
        // segment.
        set.add(ChatDetailData.class);
        set.add(ContentGroup.class);
        set.add(DashboardBackgroundSync.class);
        set.add(DashboardModuleDetail.class);
        set.add(DashboardScreenSlider.class);
        // This line and the next four add the five models from the dataset.Group subpackage; their
        // proxies carry a Group segment, so GroupCategories maps to
        // io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.
        set.add(GroupCategories.class);
        set.add(GroupChatData.class);
        set.add(GroupChatMembersData.class);
        set.add(GroupQuestionCategories.class);
        set.add(Groups.class);
        // This line and the next two add the three models from the dataset.Notification
        // subpackage, whose proxies carry a Notification segment, such as
        // io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.
        set.add(NotificationAndData.class);
        set.add(NotificationAndDataGroup.class);
        set.add(NotificationModuleCount.class);
        // NotificationBackgroundSync is imported from the dataset package itself, not from the
        // Notification or BackgroundSync subpackages. Its proxy is therefore
        // io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy with no
        // subpackage segment, even though its name resembles both groups above.
        set.add(NotificationBackgroundSync.class);
        set.add(NotificationTab.class);
        set.add(SeminarModule.class);
        set.add(SendMsgBackgroundSync.class);
        set.add(Userinfo.class);
        set.add(VideoCategoryDataDetail.class);
        // Wrapping the local set leaves the read-only view as the only reference kept. Add or
        // remove through MODEL_CLASSES throws UnsupportedOperationException, and since the local
        // variable goes out of scope here, nothing else can change the underlying set afterwards.
        // That is what lets getModelClasses return the field itself without copying it.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new map on every call, pairing each model class with the object schema its proxy
     * expects. Its keys are the same 29 classes as MODEL_CLASSES, but nothing in the code ties the
     * two lists together: a class added to the set and not here would simply be absent from the
     * returned map. The map is a plain mutable HashMap, so a caller that edits it affects neither
     * this mediator nor any later call.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(29);
        // Keys are the model classes, never the proxy classes. A lookup with a proxy class such as
        // io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.class would find nothing,
        // because Class keys compare by identity. Each value is fetched from the proxy's static
        // getExpectedObjectSchemaInfo at the moment this method runs.
        map.put(AttachmentFile.class, io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ArticlesBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CareerInfoBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FAQBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InstructionsBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourcesBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourcesTabBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeminarBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(University_InfoBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideosBackgroundSync.class, io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatDetailData.class, io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContentGroup.class, io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DashboardBackgroundSync.class, io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DashboardModuleDetail.class, io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DashboardScreenSlider.class, io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupCategories.class, io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupChatData.class, io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupChatMembersData.class, io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupQuestionCategories.class, io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.getExpectedObjectSchemaInfo());
        // Each put uses a distinct key, so all 29 entries survive; a repeated key would silently
        // replace the earlier value and leave 28 entries.
        map.put(Groups.class, io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationAndData.class, io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationAndDataGroup.class, io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationModuleCount.class, io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationBackgroundSync.class, io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationTab.class, io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeminarModule.class, io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SendMsgBackgroundSync.class, io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Userinfo.class, io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoCategoryDataDetail.class, io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the only reference to this map; it is not stored in a field, so two
        // calls return two independent maps with the same keys.
        return map;
    }

    /**
     * Returns the ColumnInfo that the matching proxy builds from schemaInfo. The concrete type is
     * the proxy's own ColumnInfo subclass, which copyOrUpdate later downcasts to, such as
     * GroupsColumnInfo for Groups. The method only selects and delegates; it keeps no reference to
     * the result, so storing column info per class is up to the caller.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects never reaches the chain,
        // and the trailing exception is left for classes that pass it but have no branch here.
        checkClass(clazz);

        // Branches compare with Class.equals, which for Class objects is identity. The argument
        // must therefore be the model class itself. A proxy class such as
        // io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.class, or any other
        // subclass of a model, matches no branch and falls through to the exception, even though
        // it is assignable to the model.
        if (clazz.equals(AttachmentFile.class)) {
            return io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatDetailData.class)) {
            return io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContentGroup.class)) {
            return io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupCategories.class)) {
            return io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatData.class)) {
            return io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Groups.class)) {
            // The GroupsColumnInfo instance produced here is the type that copyOrUpdate casts to
            // in its Groups branch. If this proxy ever returned another ColumnInfo type, that cast
            // would throw ClassCastException there, not here.
            return io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationAndData.class)) {
            return io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotificationTab.class)) {
            return io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeminarModule.class)) {
            // SeminarModule, from the dataset package, and SeminarBackgroundSync, from the
            // BackgroundSync subpackage, have separate proxies. Each branch tests its class
            // exactly, so neither model can be served by the other's column info.
            return io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Userinfo.class)) {
            return io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            // Branch order only sets how many equals checks run before a match: AttachmentFile
            // matches on the first comparison, VideoCategoryDataDetail on the 29th. No two
            // branches test the same class, so reordering them would change no result.
            return io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception; this line throws it. The
            // method therefore returns a value only for the 29 listed classes and never returns
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to its name as a plain literal, not through Class.getSimpleName(). A
     * model class renamed without editing its literal would keep returning the old string. The
     * literals drop every package segment, so models from the BackgroundSync, Group and
     * Notification subpackages are named exactly as their simple class names.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(AttachmentFile.class)) {
            // Example: AttachmentFile.class yields AttachmentFile, with neither the
            // com.galnevo.converge.dataset package nor the io.realm proxy prefix.
            return "AttachmentFile";
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return "ArticlesBackgroundSync";
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return "CareerInfoBackgroundSync";
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return "FAQBackgroundSync";
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return "InstructionsBackgroundSync";
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return "ResourcesBackgroundSync";
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return "ResourcesTabBackgroundSync";
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return "SeminarBackgroundSync";
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            // The underscore inside University_InfoBackgroundSync is part of the class name and is
            // kept, while the BackgroundSync subpackage it lives in is dropped. The result is
            // University_InfoBackgroundSync, not BackgroundSync_University_InfoBackgroundSync.
            return "University_InfoBackgroundSync";
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return "VideosBackgroundSync";
        } else if (clazz.equals(ChatDetailData.class)) {
            return "ChatDetailData";
        } else if (clazz.equals(ContentGroup.class)) {
            return "ContentGroup";
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return "DashboardBackgroundSync";
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return "DashboardModuleDetail";
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return "DashboardScreenSlider";
        } else if (clazz.equals(GroupCategories.class)) {
            return "GroupCategories";
        } else if (clazz.equals(GroupChatData.class)) {
            return "GroupChatData";
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return "GroupChatMembersData";
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return "GroupQuestionCategories";
        } else if (clazz.equals(Groups.class)) {
            // Groups gives Groups: the Group subpackage name is dropped here, unlike in the proxy
            // class name, where a Group segment precedes it.
            return "Groups";
        } else if (clazz.equals(NotificationAndData.class)) {
            return "NotificationAndData";
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return "NotificationAndDataGroup";
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return "NotificationModuleCount";
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return "NotificationBackgroundSync";
        } else if (clazz.equals(NotificationTab.class)) {
            return "NotificationTab";
        } else if (clazz.equals(SeminarModule.class)) {
            return "SeminarModule";
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return "SendMsgBackgroundSync";
        } else if (clazz.equals(Userinfo.class)) {
            // Userinfo keeps its lowercase i; each literal in this chain matches its class name
            // character for character.
            return "Userinfo";
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            return "VideoCategoryDataDetail";
        } else {
            // Reached for any class that passes checkClass but has no literal above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for one row. The proxy constructors take no arguments, so the
     * realm, row, column info and the two flags are not passed to them. Instead they are placed in
     * the object context for exactly the span of the construction. The try begins before the
     * context is filled, and the finally always clears it, whether the method returns a proxy or
     * throws.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, before the try, so the finally block clears exactly the object filled
        // below. If this get() itself threw, no context would have been filled and the finally
        // block would not run.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; a value of any other type
            // throws ClassCastException. Because the cast is inside the try, the finally block
            // still runs. The row, columnInfo, acceptDefaultValue and excludeFields are stored
            // alongside it for the proxy constructed below.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled. If it rejects clazz, the filled context
            // is still cleared by the finally block rather than left behind.
            checkClass(clazz);

            // For clazz equal to AttachmentFile.class, a new
            // io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy is built while the
            // context holds the row, then clazz.cast checks that it is an AttachmentFile. The cast
            // passes because the proxy is a subclass of the model, the same relation the other
            // methods rely on when they call getSuperclass.
            if (clazz.equals(AttachmentFile.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy());
            } else if (clazz.equals(ArticlesBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy());
            } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy());
            } else if (clazz.equals(FAQBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy());
            } else if (clazz.equals(InstructionsBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy());
            } else if (clazz.equals(ResourcesBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy());
            } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy());
            } else if (clazz.equals(SeminarBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy());
            } else if (clazz.equals(University_InfoBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy());
            } else if (clazz.equals(VideosBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy());
            } else if (clazz.equals(ChatDetailData.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy());
            } else if (clazz.equals(ContentGroup.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy());
            } else if (clazz.equals(DashboardBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy());
            } else if (clazz.equals(DashboardModuleDetail.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy());
            } else if (clazz.equals(DashboardScreenSlider.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy());
            } else if (clazz.equals(GroupCategories.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy());
            } else if (clazz.equals(GroupChatData.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy());
            } else if (clazz.equals(GroupChatMembersData.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy());
            } else if (clazz.equals(GroupQuestionCategories.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy());
            } else if (clazz.equals(Groups.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy());
            } else if (clazz.equals(NotificationAndData.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy());
            } else if (clazz.equals(NotificationAndDataGroup.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy());
            } else if (clazz.equals(NotificationModuleCount.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy());
            } else if (clazz.equals(NotificationBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy());
            } else if (clazz.equals(NotificationTab.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy());
            } else if (clazz.equals(SeminarModule.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy());
            } else if (clazz.equals(SendMsgBackgroundSync.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy());
            } else if (clazz.equals(Userinfo.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy());
            } else if (clazz.equals(VideoCategoryDataDetail.class)) {
                return clazz.cast(new io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy());
            } else {
                // This throw is inside the try as well, so an unknown class leaves no row or
                // column info in the context.
                throw getMissingProxyClassException(clazz);
            }
         } finally {
            // Runs on every exit: after a return from any branch, after an exception from
            // checkClass or the chain, and after a failed cast. Without it the row and column info
            // of this call would stay in the context object and be visible to whatever next uses
            // it.
            objectContext.clear();
         }
    }

    /**
     * Returns the shared read-only set itself, not a copy. Callers can iterate it freely, but any
     * attempt to modify it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies or updates one object through its proxy's static copyOrUpdate. The model class is
     * worked out from the object rather than passed in, and no checkClass call is made, so an
     * object of an unregistered class goes straight to the exception at the end. update, cache and
     * flags are forwarded untouched; this method neither reads nor fills the cache.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A proxy instance, whose runtime class is for example
        // io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy, yields SeminarModule
        // through getSuperclass. An unmanaged new SeminarModule() already has SeminarModule as its
        // runtime class. Either way the branches compare against the model class. A null obj fails
        // at getClass with NullPointerException.
        if (clazz.equals(AttachmentFile.class)) {
            // The column info is looked up from the realm's schema by model class and downcast to
            // the proxy's own ColumnInfo subclass, here AttachmentFileColumnInfo. The downcast
            // holds only if the schema stores the object that this proxy created, as
            // createColumnInfo above returns. obj is cast to AttachmentFile before the call, which
            // succeeds for both proxy and unmanaged instances.
            return clazz.cast(io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.AttachmentFileColumnInfo) realm.getSchema().getColumnInfo(AttachmentFile.class), (AttachmentFile) obj, update, cache, flags));
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.ArticlesBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(ArticlesBackgroundSync.class), (ArticlesBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.CareerInfoBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(CareerInfoBackgroundSync.class), (CareerInfoBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.FAQBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(FAQBackgroundSync.class), (FAQBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.InstructionsBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(InstructionsBackgroundSync.class), (InstructionsBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.ResourcesBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(ResourcesBackgroundSync.class), (ResourcesBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.ResourcesTabBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(ResourcesTabBackgroundSync.class), (ResourcesTabBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.SeminarBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(SeminarBackgroundSync.class), (SeminarBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.University_InfoBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(University_InfoBackgroundSync.class), (University_InfoBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.VideosBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(VideosBackgroundSync.class), (VideosBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(ChatDetailData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class), (ChatDetailData) obj, update, cache, flags));
        } else if (clazz.equals(ContentGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.ContentGroupColumnInfo) realm.getSchema().getColumnInfo(ContentGroup.class), (ContentGroup) obj, update, cache, flags));
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.DashboardBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(DashboardBackgroundSync.class), (DashboardBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.DashboardModuleDetailColumnInfo) realm.getSchema().getColumnInfo(DashboardModuleDetail.class), (DashboardModuleDetail) obj, update, cache, flags));
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.DashboardScreenSliderColumnInfo) realm.getSchema().getColumnInfo(DashboardScreenSlider.class), (DashboardScreenSlider) obj, update, cache, flags));
        } else if (clazz.equals(GroupCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.GroupCategoriesColumnInfo) realm.getSchema().getColumnInfo(GroupCategories.class), (GroupCategories) obj, update, cache, flags));
        } else if (clazz.equals(GroupChatData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.GroupChatDataColumnInfo) realm.getSchema().getColumnInfo(GroupChatData.class), (GroupChatData) obj, update, cache, flags));
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.GroupChatMembersDataColumnInfo) realm.getSchema().getColumnInfo(GroupChatMembersData.class), (GroupChatMembersData) obj, update, cache, flags));
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.GroupQuestionCategoriesColumnInfo) realm.getSchema().getColumnInfo(GroupQuestionCategories.class), (GroupQuestionCategories) obj, update, cache, flags));
        } else if (clazz.equals(Groups.class)) {
            // Example: an unmanaged Groups built in memory arrives here with clazz Groups, and its
            // GroupsColumnInfo is taken from realm.getSchema(). Whatever the proxy's copyOrUpdate
            // returns is checked by clazz.cast to be a Groups before it is returned, so a proxy
            // result of another type would fail with ClassCastException here.
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.GroupsColumnInfo) realm.getSchema().getColumnInfo(Groups.class), (Groups) obj, update, cache, flags));
        } else if (clazz.equals(NotificationAndData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.NotificationAndDataColumnInfo) realm.getSchema().getColumnInfo(NotificationAndData.class), (NotificationAndData) obj, update, cache, flags));
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.NotificationAndDataGroupColumnInfo) realm.getSchema().getColumnInfo(NotificationAndDataGroup.class), (NotificationAndDataGroup) obj, update, cache, flags));
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.NotificationModuleCountColumnInfo) realm.getSchema().getColumnInfo(NotificationModuleCount.class), (NotificationModuleCount) obj, update, cache, flags));
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.NotificationBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(NotificationBackgroundSync.class), (NotificationBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(NotificationTab.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.NotificationTabColumnInfo) realm.getSchema().getColumnInfo(NotificationTab.class), (NotificationTab) obj, update, cache, flags));
        } else if (clazz.equals(SeminarModule.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.SeminarModuleColumnInfo) realm.getSchema().getColumnInfo(SeminarModule.class), (SeminarModule) obj, update, cache, flags));
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.SendMsgBackgroundSyncColumnInfo) realm.getSchema().getColumnInfo(SendMsgBackgroundSync.class), (SendMsgBackgroundSync) obj, update, cache, flags));
        } else if (clazz.equals(Userinfo.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.UserinfoColumnInfo) realm.getSchema().getColumnInfo(Userinfo.class), (Userinfo) obj, update, cache, flags));
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.VideoCategoryDataDetailColumnInfo) realm.getSchema().getColumnInfo(VideoCategoryDataDetail.class), (VideoCategoryDataDetail) obj, update, cache, flags));
        } else {
            // Reached for an object whose class, after the proxy step above, is none of the 29
            // models, for example an unmanaged instance of a subclass of a model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's static insert and returns nothing. The class is
     * worked out from the object exactly as in copyOrUpdate. The caller's cache map is passed
     * through unchanged, so entries the proxy records stay visible to later calls that share the
     * same map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts object to the model type the proxy's insert expects. The cast cannot
        // fail here because the branch was picked by the object's own class or its direct
        // superclass, and the object is an instance of both.
        if (clazz.equals(AttachmentFile.class)) {
            io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insert(realm, (AttachmentFile) object, cache);
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insert(realm, (ArticlesBackgroundSync) object, cache);
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insert(realm, (CareerInfoBackgroundSync) object, cache);
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insert(realm, (FAQBackgroundSync) object, cache);
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insert(realm, (InstructionsBackgroundSync) object, cache);
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insert(realm, (ResourcesBackgroundSync) object, cache);
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insert(realm, (ResourcesTabBackgroundSync) object, cache);
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insert(realm, (SeminarBackgroundSync) object, cache);
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insert(realm, (University_InfoBackgroundSync) object, cache);
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insert(realm, (VideosBackgroundSync) object, cache);
        } else if (clazz.equals(ChatDetailData.class)) {
            io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insert(realm, (ChatDetailData) object, cache);
        } else if (clazz.equals(ContentGroup.class)) {
            io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insert(realm, (ContentGroup) object, cache);
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insert(realm, (DashboardBackgroundSync) object, cache);
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insert(realm, (DashboardModuleDetail) object, cache);
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insert(realm, (DashboardScreenSlider) object, cache);
        } else if (clazz.equals(GroupCategories.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insert(realm, (GroupCategories) object, cache);
        } else if (clazz.equals(GroupChatData.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insert(realm, (GroupChatData) object, cache);
        } else if (clazz.equals(GroupChatMembersData.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insert(realm, (GroupChatMembersData) object, cache);
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insert(realm, (GroupQuestionCategories) object, cache);
        } else if (clazz.equals(Groups.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insert(realm, (Groups) object, cache);
        } else if (clazz.equals(NotificationAndData.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insert(realm, (NotificationAndData) object, cache);
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insert(realm, (NotificationAndDataGroup) object, cache);
        } else if (clazz.equals(NotificationModuleCount.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insert(realm, (NotificationModuleCount) object, cache);
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insert(realm, (NotificationBackgroundSync) object, cache);
        } else if (clazz.equals(NotificationTab.class)) {
            io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insert(realm, (NotificationTab) object, cache);
        } else if (clazz.equals(SeminarModule.class)) {
            io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insert(realm, (SeminarModule) object, cache);
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insert(realm, (SendMsgBackgroundSync) object, cache);
        } else if (clazz.equals(Userinfo.class)) {
            io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insert(realm, (Userinfo) object, cache);
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insert(realm, (VideoCategoryDataDetail) object, cache);
        } else {
            // An object of an unregistered class reaches this throw without any proxy having been
            // called, so this method writes nothing for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, choosing the proxy from the first element only. The first
     * element goes through the single-object insert. Every remaining element, if any, goes through
     * the proxy's iterator overload, which receives the same iterator already advanced past the
     * first. Both calls share one cache created here, so the caller can neither supply nor inspect
     * it.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A null collection fails here with NullPointerException before any write. The iterator is
        // created once and later shared with the proxy, so elements are processed in this
        // iterator's order.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache starts empty and is sized to the collection, for example HashMap(3) for three
        // objects. It lives only for this call and is shared by the two proxy calls below.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is determined, no proxy is called and no
        // exception is thrown, so inserting an empty list does nothing.
        if (iterator.hasNext()) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            object = iterator.next();
            // Only this first element's class is examined; this method never inspects the later
            // elements. A null first element fails at getClass with NullPointerException.
            @SuppressWarnings("SuspiciousMethodCalls") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example with three Groups g1, g2, g3: clazz is Groups, g1 is inserted by the Groups
            // branch of this chain, and the iterator now stands before g2.
            if (clazz.equals(AttachmentFile.class)) {
                io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insert(realm, (AttachmentFile) object, cache);
            } else if (clazz.equals(ArticlesBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insert(realm, (ArticlesBackgroundSync) object, cache);
            } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insert(realm, (CareerInfoBackgroundSync) object, cache);
            } else if (clazz.equals(FAQBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insert(realm, (FAQBackgroundSync) object, cache);
            } else if (clazz.equals(InstructionsBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insert(realm, (InstructionsBackgroundSync) object, cache);
            } else if (clazz.equals(ResourcesBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insert(realm, (ResourcesBackgroundSync) object, cache);
            } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insert(realm, (ResourcesTabBackgroundSync) object, cache);
            } else if (clazz.equals(SeminarBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insert(realm, (SeminarBackgroundSync) object, cache);
            } else if (clazz.equals(University_InfoBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insert(realm, (University_InfoBackgroundSync) object, cache);
            } else if (clazz.equals(VideosBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insert(realm, (VideosBackgroundSync) object, cache);
            } else if (clazz.equals(ChatDetailData.class)) {
                io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insert(realm, (ChatDetailData) object, cache);
            } else if (clazz.equals(ContentGroup.class)) {
                io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insert(realm, (ContentGroup) object, cache);
            } else if (clazz.equals(DashboardBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insert(realm, (DashboardBackgroundSync) object, cache);
            } else if (clazz.equals(DashboardModuleDetail.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insert(realm, (DashboardModuleDetail) object, cache);
            } else if (clazz.equals(DashboardScreenSlider.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insert(realm, (DashboardScreenSlider) object, cache);
            } else if (clazz.equals(GroupCategories.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insert(realm, (GroupCategories) object, cache);
            } else if (clazz.equals(GroupChatData.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insert(realm, (GroupChatData) object, cache);
            } else if (clazz.equals(GroupChatMembersData.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insert(realm, (GroupChatMembersData) object, cache);
            } else if (clazz.equals(GroupQuestionCategories.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insert(realm, (GroupQuestionCategories) object, cache);
            } else if (clazz.equals(Groups.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insert(realm, (Groups) object, cache);
            } else if (clazz.equals(NotificationAndData.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insert(realm, (NotificationAndData) object, cache);
            } else if (clazz.equals(NotificationAndDataGroup.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insert(realm, (NotificationAndDataGroup) object, cache);
            } else if (clazz.equals(NotificationModuleCount.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insert(realm, (NotificationModuleCount) object, cache);
            } else if (clazz.equals(NotificationBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insert(realm, (NotificationBackgroundSync) object, cache);
            } else if (clazz.equals(NotificationTab.class)) {
                io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insert(realm, (NotificationTab) object, cache);
            } else if (clazz.equals(SeminarModule.class)) {
                io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insert(realm, (SeminarModule) object, cache);
            } else if (clazz.equals(SendMsgBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insert(realm, (SendMsgBackgroundSync) object, cache);
            } else if (clazz.equals(Userinfo.class)) {
                io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insert(realm, (Userinfo) object, cache);
            } else if (clazz.equals(VideoCategoryDataDetail.class)) {
                io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insert(realm, (VideoCategoryDataDetail) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection this check is false and the method ends after the
            // first insert; otherwise the rest of the iterator is handed over in one call.
            if (iterator.hasNext()) {
                // The clazz chosen from the first element selects the proxy for all remaining
                // elements. That proxy's iterator overload therefore receives every remaining
                // element, whatever its own class.
                if (clazz.equals(AttachmentFile.class)) {
                    io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticlesBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FAQBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstructionsBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ResourcesBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeminarBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(University_InfoBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideosBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatDetailData.class)) {
                    io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContentGroup.class)) {
                    io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashboardBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashboardModuleDetail.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DashboardScreenSlider.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupCategories.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChatData.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMembersData.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupQuestionCategories.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Groups.class)) {
                    // Continuing the three-Groups example: GroupsRealmProxy's iterator insert
                    // receives the iterator positioned at g2 and the same cache map the g1 insert
                    // used.
                    io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationAndData.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationAndDataGroup.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationModuleCount.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationTab.class)) {
                    io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeminarModule.class)) {
                    io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SendMsgBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Userinfo.class)) {
                    io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoCategoryDataDetail.class)) {
                    io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, shaped like the single insert above but calling each proxy's
     * insertOrUpdate. The class comes from the object and no checkClass call is made. The cache
     * map is the caller's, passed through unchanged so several calls can share it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("SuspiciousMethodCalls") final Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged AttachmentFile yields clazz AttachmentFile directly and lands on
        // this branch, which casts it back to AttachmentFile for the proxy; a managed one gets
        // here through getSuperclass.
        if (clazz.equals(AttachmentFile.class)) {
            io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insertOrUpdate(realm, (AttachmentFile) obj, cache);
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insertOrUpdate(realm, (ArticlesBackgroundSync) obj, cache);
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insertOrUpdate(realm, (CareerInfoBackgroundSync) obj, cache);
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insertOrUpdate(realm, (FAQBackgroundSync) obj, cache);
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insertOrUpdate(realm, (InstructionsBackgroundSync) obj, cache);
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insertOrUpdate(realm, (ResourcesBackgroundSync) obj, cache);
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insertOrUpdate(realm, (ResourcesTabBackgroundSync) obj, cache);
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insertOrUpdate(realm, (SeminarBackgroundSync) obj, cache);
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insertOrUpdate(realm, (University_InfoBackgroundSync) obj, cache);
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insertOrUpdate(realm, (VideosBackgroundSync) obj, cache);
        } else if (clazz.equals(ChatDetailData.class)) {
            io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insertOrUpdate(realm, (ChatDetailData) obj, cache);
        } else if (clazz.equals(ContentGroup.class)) {
            io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insertOrUpdate(realm, (ContentGroup) obj, cache);
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insertOrUpdate(realm, (DashboardBackgroundSync) obj, cache);
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insertOrUpdate(realm, (DashboardModuleDetail) obj, cache);
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insertOrUpdate(realm, (DashboardScreenSlider) obj, cache);
        } else if (clazz.equals(GroupCategories.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insertOrUpdate(realm, (GroupCategories) obj, cache);
        } else if (clazz.equals(GroupChatData.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insertOrUpdate(realm, (GroupChatData) obj, cache);
        } else if (clazz.equals(GroupChatMembersData.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insertOrUpdate(realm, (GroupChatMembersData) obj, cache);
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insertOrUpdate(realm, (GroupQuestionCategories) obj, cache);
        } else if (clazz.equals(Groups.class)) {
            io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insertOrUpdate(realm, (Groups) obj, cache);
        } else if (clazz.equals(NotificationAndData.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insertOrUpdate(realm, (NotificationAndData) obj, cache);
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insertOrUpdate(realm, (NotificationAndDataGroup) obj, cache);
        } else if (clazz.equals(NotificationModuleCount.class)) {
            io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insertOrUpdate(realm, (NotificationModuleCount) obj, cache);
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insertOrUpdate(realm, (NotificationBackgroundSync) obj, cache);
        } else if (clazz.equals(NotificationTab.class)) {
            io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insertOrUpdate(realm, (NotificationTab) obj, cache);
        } else if (clazz.equals(SeminarModule.class)) {
            io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insertOrUpdate(realm, (SeminarModule) obj, cache);
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insertOrUpdate(realm, (SendMsgBackgroundSync) obj, cache);
        } else if (clazz.equals(Userinfo.class)) {
            io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insertOrUpdate(realm, (Userinfo) obj, cache);
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insertOrUpdate(realm, (VideoCategoryDataDetail) obj, cache);
        } else {
            // Nothing is inserted or updated for an unregistered class; the exception is thrown
            // before any proxy call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-step flow as the collection insert. The
     * first element picks the proxy and is written alone. The remaining elements follow through
     * the proxy's iterator overload, and both steps share a cache that exists only for this call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection, created fresh per call and never returned, so entries from one
        // call cannot leak into the next.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns at once without picking a class or calling any proxy; a null
        // collection already failed at objects.iterator() above.
        if (iterator.hasNext()) {
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            object = iterator.next();
            // Only the first element decides clazz, so a collection whose first element is null
            // fails here with NullPointerException from getClass.
            @SuppressWarnings("SuspiciousMethodCalls") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Writes the first element through the single-object insertOrUpdate, leaving the
            // iterator positioned at the second element, if any.
            if (clazz.equals(AttachmentFile.class)) {
                io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insertOrUpdate(realm, (AttachmentFile) object, cache);
            } else if (clazz.equals(ArticlesBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insertOrUpdate(realm, (ArticlesBackgroundSync) object, cache);
            } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insertOrUpdate(realm, (CareerInfoBackgroundSync) object, cache);
            } else if (clazz.equals(FAQBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insertOrUpdate(realm, (FAQBackgroundSync) object, cache);
            } else if (clazz.equals(InstructionsBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insertOrUpdate(realm, (InstructionsBackgroundSync) object, cache);
            } else if (clazz.equals(ResourcesBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insertOrUpdate(realm, (ResourcesBackgroundSync) object, cache);
            } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insertOrUpdate(realm, (ResourcesTabBackgroundSync) object, cache);
            } else if (clazz.equals(SeminarBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insertOrUpdate(realm, (SeminarBackgroundSync) object, cache);
            } else if (clazz.equals(University_InfoBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insertOrUpdate(realm, (University_InfoBackgroundSync) object, cache);
            } else if (clazz.equals(VideosBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insertOrUpdate(realm, (VideosBackgroundSync) object, cache);
            } else if (clazz.equals(ChatDetailData.class)) {
                io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insertOrUpdate(realm, (ChatDetailData) object, cache);
            } else if (clazz.equals(ContentGroup.class)) {
                io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insertOrUpdate(realm, (ContentGroup) object, cache);
            } else if (clazz.equals(DashboardBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insertOrUpdate(realm, (DashboardBackgroundSync) object, cache);
            } else if (clazz.equals(DashboardModuleDetail.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insertOrUpdate(realm, (DashboardModuleDetail) object, cache);
            } else if (clazz.equals(DashboardScreenSlider.class)) {
                io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insertOrUpdate(realm, (DashboardScreenSlider) object, cache);
            } else if (clazz.equals(GroupCategories.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insertOrUpdate(realm, (GroupCategories) object, cache);
            } else if (clazz.equals(GroupChatData.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insertOrUpdate(realm, (GroupChatData) object, cache);
            } else if (clazz.equals(GroupChatMembersData.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insertOrUpdate(realm, (GroupChatMembersData) object, cache);
            } else if (clazz.equals(GroupQuestionCategories.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insertOrUpdate(realm, (GroupQuestionCategories) object, cache);
            } else if (clazz.equals(Groups.class)) {
                io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insertOrUpdate(realm, (Groups) object, cache);
            } else if (clazz.equals(NotificationAndData.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insertOrUpdate(realm, (NotificationAndData) object, cache);
            } else if (clazz.equals(NotificationAndDataGroup.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insertOrUpdate(realm, (NotificationAndDataGroup) object, cache);
            } else if (clazz.equals(NotificationModuleCount.class)) {
                io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insertOrUpdate(realm, (NotificationModuleCount) object, cache);
            } else if (clazz.equals(NotificationBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insertOrUpdate(realm, (NotificationBackgroundSync) object, cache);
            } else if (clazz.equals(NotificationTab.class)) {
                io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insertOrUpdate(realm, (NotificationTab) object, cache);
            } else if (clazz.equals(SeminarModule.class)) {
                io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insertOrUpdate(realm, (SeminarModule) object, cache);
            } else if (clazz.equals(SendMsgBackgroundSync.class)) {
                io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insertOrUpdate(realm, (SendMsgBackgroundSync) object, cache);
            } else if (clazz.equals(Userinfo.class)) {
                io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insertOrUpdate(realm, (Userinfo) object, cache);
            } else if (clazz.equals(VideoCategoryDataDetail.class)) {
                io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insertOrUpdate(realm, (VideoCategoryDataDetail) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // False for a one-element collection, which therefore costs only the single call
            // above. True means at least one more element is handed over with the iterator.
            if (iterator.hasNext()) {
                // The proxy chosen from the first element's class receives every remaining element
                // through the shared iterator. Each later element is processed by that proxy
                // whatever its own class.
                if (clazz.equals(AttachmentFile.class)) {
                    io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticlesBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FAQBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstructionsBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResourcesBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeminarBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(University_InfoBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideosBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatDetailData.class)) {
                    io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContentGroup.class)) {
                    io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DashboardBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DashboardModuleDetail.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DashboardScreenSlider.class)) {
                    io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupCategories.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChatData.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupChatMembersData.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupQuestionCategories.class)) {
                    io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Groups.class)) {
                    // Example: for a list of two Groups, the first went through the Groups branch
                    // of the chain above. Here GroupsRealmProxy.insertOrUpdate gets the iterator
                    // with only the second left, plus the same cache.
                    io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationAndData.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationAndDataGroup.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationModuleCount.class)) {
                    io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationTab.class)) {
                    io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeminarModule.class)) {
                    io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SendMsgBackgroundSync.class)) {
                    io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Userinfo.class)) {
                    io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoCategoryDataDetail.class)) {
                    io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of the given model class from an org.json JSONObject by
     * calling the proxy's static createOrUpdateUsingJsonObject. update is forwarded unchanged and
     * not interpreted here. A JSONException from the proxy is not caught and reaches the caller.
     * clazz.cast checks that whatever the proxy returns is an instance of clazz.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and the insert methods, this path receives the class from the caller
        // and runs checkClass on it before matching.
        checkClass(clazz);

        // Example: clazz AttachmentFile.class with a JSONObject is parsed through
        // io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy, and the type E returned
        // to the caller is AttachmentFile.
        if (clazz.equals(AttachmentFile.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatDetailData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContentGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Groups.class)) {
            // Groups JSON goes to the Group subpackage's proxy,
            // io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy. Only the proxy name
            // differs between subpackages; the call shape is identical in every branch.
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationAndData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationTab.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeminarModule.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Userinfo.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown before the JSON object is read at all, so for an unregistered class this call
            // leaves the realm untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object from an android.util.JsonReader stream through the proxy's static
     * createUsingJsonStream. This path has no update flag, only creation, and an IOException from
     * reading is not caught. The reader is passed as is, so where it stands after the call depends
     * on the proxy; this method neither opens nor closes it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class comes from the caller and is checked before any branch, so a rejected class
        // never reaches a proxy along with the reader.
        checkClass(clazz);

        // Each branch hands the same realm and reader to a different proxy and wraps the result in
        // clazz.cast. That cast throws ClassCastException if the proxy's result is not an instance
        // of clazz.
        if (clazz.equals(AttachmentFile.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatDetailData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContentGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Groups.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationAndData.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationTab.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeminarModule.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Userinfo.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            return clazz.cast(io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unregistered class gets this exception before this method has passed the reader
            // to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a proxy object through the proxy's static createDetachedCopy.
     * The model class is always taken as the superclass of the runtime class, with no
     * RealmObjectProxy check, so realmObject is expected to be a proxy instance. For an unmanaged
     * model object the superclass is whatever that model extends, which matches no branch unless
     * it is itself one of the models. maxDepth and cache are forwarded, and 0 is passed as the
     * starting depth.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The 0 is the depth given for this top-level object. The proxy receives it together with
        // the caller's maxDepth, so every copy starts at depth 0 whatever maxDepth is.
        if (clazz.equals(AttachmentFile.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_AttachmentFileRealmProxy.createDetachedCopy((AttachmentFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArticlesBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ArticlesBackgroundSyncRealmProxy.createDetachedCopy((ArticlesBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CareerInfoBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_CareerInfoBackgroundSyncRealmProxy.createDetachedCopy((CareerInfoBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FAQBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_FAQBackgroundSyncRealmProxy.createDetachedCopy((FAQBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstructionsBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_InstructionsBackgroundSyncRealmProxy.createDetachedCopy((InstructionsBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourcesBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesBackgroundSyncRealmProxy.createDetachedCopy((ResourcesBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourcesTabBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_ResourcesTabBackgroundSyncRealmProxy.createDetachedCopy((ResourcesTabBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeminarBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_SeminarBackgroundSyncRealmProxy.createDetachedCopy((SeminarBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(University_InfoBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_University_InfoBackgroundSyncRealmProxy.createDetachedCopy((University_InfoBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideosBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_BackgroundSync_VideosBackgroundSyncRealmProxy.createDetachedCopy((VideosBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatDetailData.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy.createDetachedCopy((ChatDetailData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContentGroup.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_ContentGroupRealmProxy.createDetachedCopy((ContentGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DashboardBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardBackgroundSyncRealmProxy.createDetachedCopy((DashboardBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DashboardModuleDetail.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardModuleDetailRealmProxy.createDetachedCopy((DashboardModuleDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DashboardScreenSlider.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_DashboardScreenSliderRealmProxy.createDetachedCopy((DashboardScreenSlider) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupCategories.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupCategoriesRealmProxy.createDetachedCopy((GroupCategories) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatData.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatDataRealmProxy.createDetachedCopy((GroupChatData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupChatMembersData.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupChatMembersDataRealmProxy.createDetachedCopy((GroupChatMembersData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GroupQuestionCategories.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupQuestionCategoriesRealmProxy.createDetachedCopy((GroupQuestionCategories) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Groups.class)) {
            // For a managed Groups, whose runtime class is the Groups proxy, the superclass is
            // Groups and this branch runs. The caller's cache map goes to the proxy as is, so the
            // proxy reads and adds to the same map the caller holds.
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Group_GroupsRealmProxy.createDetachedCopy((Groups) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationAndData.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataRealmProxy.createDetachedCopy((NotificationAndData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationAndDataGroup.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationAndDataGroupRealmProxy.createDetachedCopy((NotificationAndDataGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationModuleCount.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_Notification_NotificationModuleCountRealmProxy.createDetachedCopy((NotificationModuleCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationBackgroundSyncRealmProxy.createDetachedCopy((NotificationBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationTab.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_NotificationTabRealmProxy.createDetachedCopy((NotificationTab) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeminarModule.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_SeminarModuleRealmProxy.createDetachedCopy((SeminarModule) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendMsgBackgroundSync.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_SendMsgBackgroundSyncRealmProxy.createDetachedCopy((SendMsgBackgroundSync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Userinfo.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_UserinfoRealmProxy.createDetachedCopy((Userinfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoCategoryDataDetail.class)) {
            return (E) clazz.cast(io.realm.com_galnevo_converge_dataset_VideoCategoryDataDetailRealmProxy.createDetachedCopy((VideoCategoryDataDetail) realmObject, 0, maxDepth, cache));
        } else {
            // Reached whenever the superclass computed above is not one of the 29 models. A null
            // realmObject never gets here, since getClass has already thrown NullPointerException.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally. The value is a constant, not derived from any model class,
     * argument or state of this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
