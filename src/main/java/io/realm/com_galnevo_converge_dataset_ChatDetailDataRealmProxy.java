/*
 * Binds the ChatDetailData model to one Realm table. Instances of the proxy class read and write a
 * single row through ProxyState, and the static methods move data between plain objects, JSON and
 * that table. Column positions are resolved once into ChatDetailDataColumnInfo from the opened
 * file's schema, and accessors and bulk writers share them. Writers come in three families: copy,
 * copyOrUpdate and update go through OsObjectBuilder and return managed proxies; insert and
 * insertOrUpdate write straight to the native table and return row indexes; the JSON readers send
 * each key through the realmSet$ accessors. The string key id cannot change once a row exists, and
 * the one link column, userinfo, is handed to the Userinfo proxy class during copies, inserts and
 * JSON reads, sharing one cache so a Userinfo reached twice in one pass is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevo.converge.dataset.ChatDetailData;
import com.galnevo.converge.dataset.Userinfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed ChatDetailData. The realmGet$ and realmSet$ methods here never touch the model's own
 * fields; they go to the row held in proxyState, at column positions taken from columnInfo. Both
 * instance fields stay null until realm$injectObjectContext runs, so a proxy is usable only when
 * it was built while a prepared per-thread object context was in place.
 */
@SuppressWarnings("all")
public class com_galnevo_converge_dataset_ChatDetailDataRealmProxy extends ChatDetailData
    implements RealmObjectProxy, com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface {

    /**
     * Holds the column index of each ChatDetailData property as found in the opened file's schema,
     * so accessors and writers address columns by number instead of by name. The copy methods
     * produce duplicates that carry every index across.
     */
    static final class ChatDetailDataColumnInfo extends ColumnInfo {
        /**
         * Column of the string primary key. copyOrUpdate, the JSONObject reader and both insert
         * families search this column to decide between reusing an existing row and creating a new
         * one.
         */
        long idIndex;
        long taskgridIdIndex;
        long messageIdIndex;
        long is_chatHideIndex;
        long sentByIndex;
        long chatMessageIndex;
        long senderIdIndex;
        long receiverIdIndex;
        long metaInfoIndex;
        long isFinalIndex;
        long editedDateIndex;
        /**
         * Column of the single object link to Userinfo. It stores a target row index, not text, so
         * its accessors use isNullLink, getLink, setLink and nullifyLink instead of the string
         * calls.
         */
        long userinfoIndex;
        long assignedToIndex;
        long taskForIndex;
        long messageToIndex;
        long moduleIdIndex;
        long subModuleIdIndex;
        long sopIdIndex;
        long lorNoIndex;
        long moduleIndex;
        long attachment_titleIndex;
        long attachment_urlIndex;
        long file_infoIndex;
        long ceDoctypeIndex;
        long university_idIndex;
        long universityIndex;
        long sop_doc_typeIndex;
        long student_idIndex;
        long is_exstudentIndex;
        long up_voteIndex;
        long answersIndex;
        long statusIndex;
        long statusnewIndex;
        long attachmentFileJsonIndex;
        /**
         * serverStatus and chatDate are the two integer columns. The schema marks both required,
         * so they have no null state; the JSON readers throw on null for them and their setters
         * have no null branch.
         */
        long serverStatusIndex;
        long chatDateIndex;
        long fileDirIndex;
        long fileObjectIndex;
        /**
         * Largest column index reported by the schema; copy and update pass it to each
         * OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every property against the ChatDetailData object schema of the opened file. The
         * index stored for each name comes from the schema lookup, not from the order of the
         * statements here.
         */
        ChatDetailDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 38 passed up equals the number of addColumnDetails calls that follow and the
            // number of properties declared in createExpectedObjectSchemaInfo.
            super(38);
            // Looks the schema up by the internal class name, the same string that
            // getSimpleClassName and ClassNameHelper give out.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatDetailData");
            // Each call registers the Java field name and the stored column name, identical
            // throughout this class, and returns that column's index in the file.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.taskgridIdIndex = addColumnDetails("taskgridId", "taskgridId", objectSchemaInfo);
            this.messageIdIndex = addColumnDetails("messageId", "messageId", objectSchemaInfo);
            this.is_chatHideIndex = addColumnDetails("is_chatHide", "is_chatHide", objectSchemaInfo);
            this.sentByIndex = addColumnDetails("sentBy", "sentBy", objectSchemaInfo);
            this.chatMessageIndex = addColumnDetails("chatMessage", "chatMessage", objectSchemaInfo);
            this.senderIdIndex = addColumnDetails("senderId", "senderId", objectSchemaInfo);
            this.receiverIdIndex = addColumnDetails("receiverId", "receiverId", objectSchemaInfo);
            this.metaInfoIndex = addColumnDetails("metaInfo", "metaInfo", objectSchemaInfo);
            this.isFinalIndex = addColumnDetails("isFinal", "isFinal", objectSchemaInfo);
            this.editedDateIndex = addColumnDetails("editedDate", "editedDate", objectSchemaInfo);
            // The link column is registered like the string ones; only its accessors and the
            // writers treat it differently.
            this.userinfoIndex = addColumnDetails("userinfo", "userinfo", objectSchemaInfo);
            this.assignedToIndex = addColumnDetails("assignedTo", "assignedTo", objectSchemaInfo);
            this.taskForIndex = addColumnDetails("taskFor", "taskFor", objectSchemaInfo);
            this.messageToIndex = addColumnDetails("messageTo", "messageTo", objectSchemaInfo);
            this.moduleIdIndex = addColumnDetails("moduleId", "moduleId", objectSchemaInfo);
            this.subModuleIdIndex = addColumnDetails("subModuleId", "subModuleId", objectSchemaInfo);
            this.sopIdIndex = addColumnDetails("sopId", "sopId", objectSchemaInfo);
            this.lorNoIndex = addColumnDetails("lorNo", "lorNo", objectSchemaInfo);
            this.moduleIndex = addColumnDetails("module", "module", objectSchemaInfo);
            this.attachment_titleIndex = addColumnDetails("attachment_title", "attachment_title", objectSchemaInfo);
            this.attachment_urlIndex = addColumnDetails("attachment_url", "attachment_url", objectSchemaInfo);
            this.file_infoIndex = addColumnDetails("file_info", "file_info", objectSchemaInfo);
            this.ceDoctypeIndex = addColumnDetails("ceDoctype", "ceDoctype", objectSchemaInfo);
            this.university_idIndex = addColumnDetails("university_id", "university_id", objectSchemaInfo);
            this.universityIndex = addColumnDetails("university", "university", objectSchemaInfo);
            this.sop_doc_typeIndex = addColumnDetails("sop_doc_type", "sop_doc_type", objectSchemaInfo);
            this.student_idIndex = addColumnDetails("student_id", "student_id", objectSchemaInfo);
            this.is_exstudentIndex = addColumnDetails("is_exstudent", "is_exstudent", objectSchemaInfo);
            this.up_voteIndex = addColumnDetails("up_vote", "up_vote", objectSchemaInfo);
            this.answersIndex = addColumnDetails("answers", "answers", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.statusnewIndex = addColumnDetails("statusnew", "statusnew", objectSchemaInfo);
            this.attachmentFileJsonIndex = addColumnDetails("attachmentFileJson", "attachmentFileJson", objectSchemaInfo);
            this.serverStatusIndex = addColumnDetails("serverStatus", "serverStatus", objectSchemaInfo);
            this.chatDateIndex = addColumnDetails("chatDate", "chatDate", objectSchemaInfo);
            this.fileDirIndex = addColumnDetails("fileDir", "fileDir", objectSchemaInfo);
            this.fileObjectIndex = addColumnDetails("fileObject", "fileObject", objectSchemaInfo);
            // Read after every column is resolved. copy carries it over, so a builder made from a
            // copied ColumnInfo gets the same value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The superclass receives the mutability flag, and
         * copy(src, this) then moves the index fields, which the superclass has no knowledge of.
         */
        ChatDetailDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call a new copy would have zero in every index field, since long fields
            // start at zero.
            copy(src, this);
        }

        /**
         * Returns a duplicate with the requested mutability by way of the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChatDetailDataColumnInfo(this, mutable);
        }

        /**
         * Overwrites each index field of dst with the one from src. Both arguments must be
         * ChatDetailDataColumnInfo or the casts throw ClassCastException. A property added to this
         * class needs a line here as well, or copies keep its index at zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatDetailDataColumnInfo src = (ChatDetailDataColumnInfo) rawSrc;
            final ChatDetailDataColumnInfo dst = (ChatDetailDataColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.taskgridIdIndex = src.taskgridIdIndex;
            dst.messageIdIndex = src.messageIdIndex;
            dst.is_chatHideIndex = src.is_chatHideIndex;
            dst.sentByIndex = src.sentByIndex;
            dst.chatMessageIndex = src.chatMessageIndex;
            dst.senderIdIndex = src.senderIdIndex;
            dst.receiverIdIndex = src.receiverIdIndex;
            dst.metaInfoIndex = src.metaInfoIndex;
            dst.isFinalIndex = src.isFinalIndex;
            dst.editedDateIndex = src.editedDateIndex;
            dst.userinfoIndex = src.userinfoIndex;
            dst.assignedToIndex = src.assignedToIndex;
            dst.taskForIndex = src.taskForIndex;
            dst.messageToIndex = src.messageToIndex;
            dst.moduleIdIndex = src.moduleIdIndex;
            dst.subModuleIdIndex = src.subModuleIdIndex;
            dst.sopIdIndex = src.sopIdIndex;
            dst.lorNoIndex = src.lorNoIndex;
            dst.moduleIndex = src.moduleIndex;
            dst.attachment_titleIndex = src.attachment_titleIndex;
            dst.attachment_urlIndex = src.attachment_urlIndex;
            dst.file_infoIndex = src.file_infoIndex;
            dst.ceDoctypeIndex = src.ceDoctypeIndex;
            dst.university_idIndex = src.university_idIndex;
            dst.universityIndex = src.universityIndex;
            dst.sop_doc_typeIndex = src.sop_doc_typeIndex;
            dst.student_idIndex = src.student_idIndex;
            dst.is_exstudentIndex = src.is_exstudentIndex;
            dst.up_voteIndex = src.up_voteIndex;
            dst.answersIndex = src.answersIndex;
            dst.statusIndex = src.statusIndex;
            dst.statusnewIndex = src.statusnewIndex;
            dst.attachmentFileJsonIndex = src.attachmentFileJsonIndex;
            dst.serverStatusIndex = src.serverStatusIndex;
            dst.chatDateIndex = src.chatDateIndex;
            dst.fileDirIndex = src.fileDirIndex;
            dst.fileObjectIndex = src.fileObjectIndex;
            // maxColumnIndexValue is copied too, because builders made from the copy read it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and returned as is by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context; accessors read every
     * column position from here.
     */
    private ChatDetailDataColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Holds the owning Realm, the bound row, the
     * under-construction state, the accept-default flag and the names of excluded fields.
     */
    private ProxyState<ChatDetailData> proxyState;

    /**
     * Has package access. Each construction site in this class sets BaseRealm.objectContext before
     * calling it and clears it afterwards.
     */
    com_galnevo_converge_dataset_ChatDetailDataRealmProxy() {
        // proxyState has no initializer, so it must already be injected when this body runs.
        // Marking construction finished moves every setter from its construction branch to its
        // normal write branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and the two construction settings from the per-thread
     * BaseRealm.objectContext into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy is bound to one row for its lifetime and later
        // changes to the thread's context leave it alone.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local; the callers in this class set it just before construction
        // and clear it once the proxy exists.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context carrying this class's column info, which the callers here
        // supply from realm.getSchema().getColumnInfo(ChatDetailData.class) or as a
        // ChatDetailDataColumnInfo.
        this.columnInfo = (ChatDetailDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChatDetailData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // False whenever a proxy is bound to a row that already exists, so setters run during
        // construction leave the stored values alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields the construction-time setters must skip;
        // createOrUpdateUsingJsonObject puts userinfo here when the JSON supplies that key.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row. checkIfValid runs before the row is touched, so a
     * proxy whose Realm is no longer usable raises an error instead of reading.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a nullable string (not required in the schema), so a row created with a
        // null key yields null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key cannot change once the row exists. During construction the call returns quietly,
     * because the key was written when the row was created; after construction it throws.
     */
    public void realmSet$id(String value) {
        // True from injection until the constructor calls setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // Changing the primary key of a managed object is not allowed.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on a Realm that is no longer usable the caller sees that
        // error rather than this RealmException.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored taskgridId text, or null for an empty cell; copy, update and
     * createDetachedCopy carry it over unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$taskgridId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taskgridIdIndex);
    }

    /**
     * Writes taskgridId in one of two modes. While the proxy is under construction the write goes
     * through the row's table with the trailing flag true, and is dropped when accept-default is
     * off; after construction it goes through the row, behind a validity check. A null value
     * clears the cell because the column is nullable.
     */
    public void realmSet$taskgridId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Binding to an existing row turns accept-default off, so an assignment made during
            // construction cannot overwrite the stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once; its table and index then address the single cell being
            // written.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value becomes setNull rather than being handed to setString.
                row.getTable().setNull(columnInfo.taskgridIdIndex, row.getIndex(), true);
            } else {
                // The trailing true marks this as a construction-time write; the insert methods
                // pass false for the same position.
                row.getTable().setString(columnInfo.taskgridIdIndex, row.getIndex(), value, true);
            }
        } else {
            // The construction branch has no validity check; here checkIfValid guards a write on a
            // proxy that is already built.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clears the cell; a later realmGet$taskgridId returns null.
                proxyState.getRow$realm().setNull(columnInfo.taskgridIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.taskgridIdIndex, value);
            }
        }
    }

    /**
     * Returns the stored messageId text, or null when the cell is empty; the JSON readers store a
     * JSON null here the same way.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageIdIndex);
    }

    /**
     * Same construction and managed split as realmSet$taskgridId, aimed at messageIdIndex. A call
     * made while a proxy is bound to an existing row is dropped, because accept-default is off
     * there.
     */
    public void realmSet$messageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.messageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.messageIdIndex, value);
            }
        }
    }

    /**
     * Stored as text despite the flag-like name: the schema declares a STRING column, so whatever
     * text was written comes back unchanged and nothing here converts it to a boolean.
     */
    @SuppressWarnings("cast")
    public String realmGet$is_chatHide() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_chatHideIndex);
    }

    /**
     * No parsing or checking happens; any string, including an empty one, is stored as given, and
     * null clears the cell.
     */
    public void realmSet$is_chatHide(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_chatHideIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_chatHideIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.is_chatHideIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.is_chatHideIndex, value);
            }
        }
    }

    /**
     * Plain nullable string read. After insert a null source value leaves the cell as the new row
     * was created, while insertOrUpdate clears it explicitly.
     */
    @SuppressWarnings("cast")
    public String realmGet$sentBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sentByIndex);
    }

    /**
     * Writes sentByIndex. During construction with accept-default on, a null is written as setNull
     * through the table instead of skipping the column.
     */
    public void realmSet$sentBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sentByIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sentByIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sentByIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sentByIndex, value);
            }
        }
    }

    /**
     * Returns the message text as stored. toString prints it in full, so a long message produces a
     * long string there.
     */
    @SuppressWarnings("cast")
    public String realmGet$chatMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chatMessageIndex);
    }

    /**
     * Same two-mode write for chatMessageIndex; the value is stored as one string with no length
     * check here.
     */
    public void realmSet$chatMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chatMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chatMessageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.chatMessageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.chatMessageIndex, value);
            }
        }
    }

    /**
     * A string column, not a link: senderId holds whatever text the caller stored and is not
     * checked against any Userinfo row.
     */
    @SuppressWarnings("cast")
    public String realmGet$senderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.senderIdIndex);
    }

    /**
     * Two-mode write for senderIdIndex; null clears the cell in both modes.
     */
    public void realmSet$senderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.senderIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.senderIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.senderIdIndex, value);
            }
        }
    }

    /**
     * String column read; receiverId, like senderId, has no link semantics in this table.
     */
    @SuppressWarnings("cast")
    public String realmGet$receiverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.receiverIdIndex);
    }

    /**
     * Two-mode write for receiverIdIndex. Under construction with accept-default off, the value is
     * discarded and the row keeps its stored text.
     */
    public void realmSet$receiverId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiverIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.receiverIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.receiverIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.receiverIdIndex, value);
            }
        }
    }

    /**
     * Returns metaInfo as one opaque string; this class never looks inside it.
     */
    @SuppressWarnings("cast")
    public String realmGet$metaInfo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metaInfoIndex);
    }

    /**
     * Two-mode write for metaInfoIndex; the text is stored unchanged, with no structure check.
     */
    public void realmSet$metaInfo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metaInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.metaInfoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.metaInfoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.metaInfoIndex, value);
            }
        }
    }

    /**
     * isFinal is a STRING column in the schema, so the value comes back as text rather than a
     * boolean.
     */
    @SuppressWarnings("cast")
    public String realmGet$isFinal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isFinalIndex);
    }

    /**
     * Two-mode write for isFinalIndex; any text is accepted and null clears the cell.
     */
    public void realmSet$isFinal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFinalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.isFinalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isFinalIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.isFinalIndex, value);
            }
        }
    }

    /**
     * editedDate is kept as text, unlike chatDate, which is a 64-bit integer column; no date
     * parsing happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$editedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.editedDateIndex);
    }

    /**
     * Two-mode write for editedDateIndex; the string is stored exactly as given.
     */
    public void realmSet$editedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.editedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.editedDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.editedDateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.editedDateIndex, value);
            }
        }
    }

    /**
     * Follows the link to Userinfo: null when the link cell is empty, otherwise a managed Userinfo
     * for the linked row, fetched from the same Realm.
     */
    @SuppressWarnings("cast")
    public Userinfo realmGet$userinfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null here instead of being passed on to realm.get.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userinfoIndex)) {
            return null;
        }
        // realm.get builds a Userinfo proxy over the row index that getLink returns, with an empty
        // excluded-field list.
        return (Userinfo) proxyState.getRealm$realm().get(Userinfo.class, proxyState.getRow$realm().getLink(columnInfo.userinfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the Userinfo link. The link stores a row index, so during construction an
     * unmanaged Userinfo is first copied into this Realm; that branch also honours accept-default
     * and the excluded-field list.
     */
    public void realmSet$userinfo(Userinfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When JSON input carries userinfo, createOrUpdateUsingJsonObject lists it here and
            // sets the link itself after construction, so no construction-time value is written
            // first.
            if (proxyState.getExcludeFields$realm().contains("userinfo")) {
                return;
            }
            // Example: a new ChatDetailData given a plain Userinfo gets that Userinfo copied in
            // through copyToRealm, and the link then points at the copy's row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            // The row is read after any copyToRealm, so it addresses this proxy's own row and not
            // the copied Userinfo.
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                // Empties the link cell; the Userinfo row that was linked stays in its table.
                row.nullifyLink(columnInfo.userinfoIndex);
            } else {
                // checkValidObject vets the value before its row index is read for the link.
                proxyState.checkValidObject(value);
                // The stored link is the target's row index, read from the Userinfo's own proxy
                // state; the trailing true matches the other construction-branch writes.
                row.getTable().setLink(columnInfo.userinfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

        } else {
            // This branch has no copyToRealm step, so value goes to checkValidObject exactly as
            // passed in.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clears the link on a built proxy; a later realmGet$userinfo returns null.
                proxyState.getRow$realm().nullifyLink(columnInfo.userinfoIndex);
            } else {
                proxyState.checkValidObject(value);
                // Row.setLink takes the target index read from the value's proxy state, so value
                // must be a RealmObjectProxy for the cast to hold.
                proxyState.getRow$realm().setLink(columnInfo.userinfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns assignedTo as stored; null means the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$assignedTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assignedToIndex);
    }

    /**
     * Two-mode write for assignedToIndex, following the same accept-default and null rules as the
     * other string setters.
     */
    public void realmSet$assignedTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedToIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.assignedToIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.assignedToIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.assignedToIndex, value);
            }
        }
    }

    /**
     * Returns taskFor as stored; a plain nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$taskFor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taskForIndex);
    }

    /**
     * Two-mode write for taskForIndex; during construction with accept-default off the value is
     * ignored.
     */
    public void realmSet$taskFor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taskForIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.taskForIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.taskForIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.taskForIndex, value);
            }
        }
    }

    /**
     * Returns messageTo as stored; a string column with no link behind it.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageToIndex);
    }

    /**
     * Two-mode write for messageToIndex; null clears the cell in either branch.
     */
    public void realmSet$messageTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageToIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageToIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.messageToIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.messageToIndex, value);
            }
        }
    }

    /**
     * moduleId and module are separate columns; reading one never consults the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$moduleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.moduleIdIndex);
    }

    /**
     * Writes only moduleIdIndex; the module column is not touched.
     */
    public void realmSet$moduleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.moduleIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moduleIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.moduleIdIndex, value);
            }
        }
    }

    /**
     * Returns subModuleId as stored; it is independent of moduleId at storage level.
     */
    @SuppressWarnings("cast")
    public String realmGet$subModuleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subModuleIdIndex);
    }

    /**
     * Two-mode write for subModuleIdIndex; no consistency check against moduleId happens here.
     */
    public void realmSet$subModuleId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subModuleIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subModuleIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subModuleIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subModuleIdIndex, value);
            }
        }
    }

    /**
     * Returns sopId as stored text; a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$sopId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sopIdIndex);
    }

    /**
     * Two-mode write for sopIdIndex, following the same accept-default and null rules.
     */
    public void realmSet$sopId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sopIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sopIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sopIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sopIdIndex, value);
            }
        }
    }

    /**
     * Returns lorNo as stored; despite the name it is a STRING column, so no numeric conversion
     * happens.
     */
    @SuppressWarnings("cast")
    public String realmGet$lorNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lorNoIndex);
    }

    /**
     * Two-mode write for lorNoIndex; the text goes in unchanged.
     */
    public void realmSet$lorNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lorNoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lorNoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lorNoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lorNoIndex, value);
            }
        }
    }

    /**
     * Returns module as stored; separate from moduleId.
     */
    @SuppressWarnings("cast")
    public String realmGet$module() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.moduleIndex);
    }

    /**
     * Writes only moduleIndex; the moduleId column keeps its value.
     */
    public void realmSet$module(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moduleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.moduleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moduleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.moduleIndex, value);
            }
        }
    }

    /**
     * Returns attachment_title as stored; a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachment_title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachment_titleIndex);
    }

    /**
     * Two-mode write for attachment_titleIndex; an empty string is stored as empty, not as null.
     */
    public void realmSet$attachment_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachment_titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.attachment_titleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.attachment_titleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.attachment_titleIndex, value);
            }
        }
    }

    /**
     * Returns attachment_url as stored; no parsing of the value occurs.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachment_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachment_urlIndex);
    }

    /**
     * Two-mode write for attachment_urlIndex; the text is not checked for URL form here.
     */
    public void realmSet$attachment_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachment_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.attachment_urlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.attachment_urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.attachment_urlIndex, value);
            }
        }
    }

    /**
     * Returns file_info as one stored string.
     */
    @SuppressWarnings("cast")
    public String realmGet$file_info() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_infoIndex);
    }

    /**
     * Two-mode write for file_infoIndex; the value is stored as given.
     */
    public void realmSet$file_info(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_infoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.file_infoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.file_infoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.file_infoIndex, value);
            }
        }
    }

    /**
     * Returns ceDoctype as stored; a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$ceDoctype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ceDoctypeIndex);
    }

    /**
     * Two-mode write for ceDoctypeIndex with the usual null and accept-default handling.
     */
    public void realmSet$ceDoctype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ceDoctypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ceDoctypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ceDoctypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ceDoctypeIndex, value);
            }
        }
    }

    /**
     * university_id and university are separate string columns; neither is derived from the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$university_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.university_idIndex);
    }

    /**
     * Writes only university_idIndex; the university column keeps its value.
     */
    public void realmSet$university_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.university_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.university_idIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.university_idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.university_idIndex, value);
            }
        }
    }

    /**
     * Returns university as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$university() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.universityIndex);
    }

    /**
     * Two-mode write for universityIndex; independent of university_id.
     */
    public void realmSet$university(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.universityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.universityIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.universityIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.universityIndex, value);
            }
        }
    }

    /**
     * Returns sop_doc_type as stored; unrelated at storage level to sopId.
     */
    @SuppressWarnings("cast")
    public String realmGet$sop_doc_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sop_doc_typeIndex);
    }

    /**
     * Two-mode write for sop_doc_typeIndex with the usual rules.
     */
    public void realmSet$sop_doc_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sop_doc_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sop_doc_typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sop_doc_typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sop_doc_typeIndex, value);
            }
        }
    }

    /**
     * Returns student_id as stored; a STRING column, not an integer.
     */
    @SuppressWarnings("cast")
    public String realmGet$student_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.student_idIndex);
    }

    /**
     * Two-mode write for student_idIndex; no numeric check on the text.
     */
    public void realmSet$student_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.student_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.student_idIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.student_idIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.student_idIndex, value);
            }
        }
    }

    /**
     * Stored as text although flag-like; the schema makes is_exstudent a STRING column, returned
     * unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$is_exstudent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_exstudentIndex);
    }

    /**
     * Two-mode write for is_exstudentIndex; any text is accepted.
     */
    public void realmSet$is_exstudent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_exstudentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_exstudentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.is_exstudentIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.is_exstudentIndex, value);
            }
        }
    }

    /**
     * up_vote is a STRING column, so counts are not summed or incremented anywhere in this class;
     * it reads back exactly what was written.
     */
    @SuppressWarnings("cast")
    public String realmGet$up_vote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.up_voteIndex);
    }

    /**
     * Two-mode write for up_voteIndex; callers store the whole value each time.
     */
    public void realmSet$up_vote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.up_voteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.up_voteIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.up_voteIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.up_voteIndex, value);
            }
        }
    }

    /**
     * Returns answers as one stored string.
     */
    @SuppressWarnings("cast")
    public String realmGet$answers() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.answersIndex);
    }

    /**
     * Two-mode write for answersIndex with the usual null and accept-default handling.
     */
    public void realmSet$answers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.answersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.answersIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.answersIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.answersIndex, value);
            }
        }
    }

    /**
     * status and statusnew are two independent string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Writes only statusIndex; statusnew is untouched.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
            }
        }
    }

    /**
     * Returns statusnew as stored; separate from status.
     */
    @SuppressWarnings("cast")
    public String realmGet$statusnew() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusnewIndex);
    }

    /**
     * Two-mode write for statusnewIndex.
     */
    public void realmSet$statusnew(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusnewIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusnewIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusnewIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.statusnewIndex, value);
            }
        }
    }

    /**
     * Returns attachmentFileJson as plain text; nothing in this class parses its contents.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachmentFileJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentFileJsonIndex);
    }

    /**
     * Two-mode write for attachmentFileJsonIndex; the text is stored unchanged.
     */
    public void realmSet$attachmentFileJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentFileJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.attachmentFileJsonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.attachmentFileJsonIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.attachmentFileJsonIndex, value);
            }
        }
    }

    /**
     * Reads the integer column as a long and narrows it to int; a stored 4294967297 (2^32 + 1)
     * would come back as 1, since the cast keeps the low 32 bits.
     */
    @SuppressWarnings("cast")
    public int realmGet$serverStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.serverStatusIndex);
    }

    /**
     * The int is widened to long on write. There is no null branch because the column is required.
     */
    public void realmSet$serverStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Under construction the value goes through the table with the trailing flag true,
            // like the string setters, and is skipped when accept-default is off.
            row.getTable().setLong(columnInfo.serverStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the write goes through the row once checkIfValid has passed.
            proxyState.getRow$realm().setLong(columnInfo.serverStatusIndex, value);
        }
    }

    /**
     * Full 64-bit read; unlike serverStatus nothing is narrowed, so the cast changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$chatDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.chatDateIndex);
    }

    /**
     * Same two-mode write as serverStatus, with the long stored unchanged.
     */
    public void realmSet$chatDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chatDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.chatDateIndex, value);
        }
    }

    /**
     * Returns fileDir as stored; a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileDir() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileDirIndex);
    }

    /**
     * Two-mode write for fileDirIndex.
     */
    public void realmSet$fileDir(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileDirIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileDirIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileDirIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fileDirIndex, value);
            }
        }
    }

    /**
     * Returns fileObject as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileObject() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileObjectIndex);
    }

    /**
     * Two-mode write for fileObjectIndex; the last column in schema order.
     */
    public void realmSet$fileObject(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileObjectIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileObjectIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileObjectIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fileObjectIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: 38 persisted properties, none computed, with id as
     * the string primary key and userinfo as a link to the Userinfo class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class name, persisted-property count and computed-property count; 38 matches the
        // addPersisted calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatDetailData", 38, 0);
        // The three flags are primary key, indexed and required: id is the indexed primary key and
        // not required, so a null id is allowed as a key value.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // Plain nullable strings: not a key, not indexed, not required.
        builder.addPersistedProperty("taskgridId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_chatHide", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sentBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chatMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("senderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiverId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("metaInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isFinal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("editedDate", RealmFieldType.STRING, false, false, false);
        // The link names its target by internal class name and takes no required flag.
        builder.addPersistedLinkProperty("userinfo", RealmFieldType.OBJECT, "Userinfo");
        builder.addPersistedProperty("assignedTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("taskFor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("moduleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subModuleId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sopId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lorNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("module", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachment_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachment_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("file_info", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ceDoctype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("university_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("university", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sop_doc_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("student_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_exstudent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("up_vote", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("answers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("statusnew", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachmentFileJson", RealmFieldType.STRING, false, false, false);
        // Required integer column, which is why the JSON readers throw on null for serverStatus
        // and chatDate.
        builder.addPersistedProperty("serverStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("chatDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("fileDir", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fileObject", RealmFieldType.STRING, false, false, false);
        // The built description is stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new ChatDetailDataColumnInfo resolved against the given schema.
     */
    public static ChatDetailDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatDetailDataColumnInfo(schemaInfo);
    }

    /**
     * Same name used for the schema lookup in ChatDetailDataColumnInfo and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ChatDetailData";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChatDetailData";
    }

    /**
     * Creates or updates a managed ChatDetailData from a JSONObject. With update true it first
     * looks for an existing row by id and binds a proxy to it; when none is found, or update is
     * false, it creates a new row keyed by id. Every other key is applied only if present, so
     * absent keys leave existing or construction-time values as they were.
     */
    @SuppressWarnings("cast")
    public static ChatDetailData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields to skip during construction; at most one entry, userinfo.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_galnevo_converge_dataset_ChatDetailDataRealmProxy obj = null;
        // The lookup runs only when update is true; otherwise this block is skipped and a new row
        // is requested below.
        if (update) {
            Table table = realm.getTable(ChatDetailData.class);
            ChatDetailDataColumnInfo columnInfo = (ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing id key, so a JSON object
            // without id searches for the row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // findFirstString returns the first row whose id equals the text, or
                // Table.NO_MATCH.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // NO_MATCH means no row has this key; obj stays null and the creation path below runs.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound through the thread-local context that
                // realm$injectObjectContext reads during construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Accept-default is false so setters run during construction leave the found
                    // row's columns alone; no fields are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChatDetailData.class), false, Collections.<String> emptyList());
                    obj = new com_galnevo_converge_dataset_ChatDetailDataRealmProxy();
                } finally {
                    // Cleared in finally, so a failing construction does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // userinfo is kept out of construction-time writes because it is set from the JSON
            // further down.
            if (json.has("userinfo")) {
                excludeFields.add("userinfo");
            }
            // A new row needs a key: a missing id key is an error, while an explicit JSON null
            // creates the row whose id is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy) realm.createObjectInternal(ChatDetailData.class, null, true, excludeFields);
                } else {
                    // The key is written when the row is created, which is why realmSet$id ignores
                    // calls during construction.
                    obj = (io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy) realm.createObjectInternal(ChatDetailData.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown on the creation path; on the update path a missing id was already looked
                // up as a null key above, and reaches here only if no such row existed.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The remaining writes go through the accessor interface, so each one lands in the bound
        // row.
        final com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface objProxy = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) obj;
        // Pattern for each string key: an absent key leaves the column alone, a JSON null clears
        // it, anything else is written as a string.
        if (json.has("taskgridId")) {
            if (json.isNull("taskgridId")) {
                objProxy.realmSet$taskgridId(null);
            } else {
                objProxy.realmSet$taskgridId((String) json.getString("taskgridId"));
            }
        }
        // messageId follows the same present, null or string pattern as taskgridId.
        if (json.has("messageId")) {
            if (json.isNull("messageId")) {
                objProxy.realmSet$messageId(null);
            } else {
                objProxy.realmSet$messageId((String) json.getString("messageId"));
            }
        }
        if (json.has("is_chatHide")) {
            if (json.isNull("is_chatHide")) {
                objProxy.realmSet$is_chatHide(null);
            } else {
                objProxy.realmSet$is_chatHide((String) json.getString("is_chatHide"));
            }
        }
        if (json.has("sentBy")) {
            if (json.isNull("sentBy")) {
                objProxy.realmSet$sentBy(null);
            } else {
                objProxy.realmSet$sentBy((String) json.getString("sentBy"));
            }
        }
        if (json.has("chatMessage")) {
            if (json.isNull("chatMessage")) {
                objProxy.realmSet$chatMessage(null);
            } else {
                objProxy.realmSet$chatMessage((String) json.getString("chatMessage"));
            }
        }
        if (json.has("senderId")) {
            if (json.isNull("senderId")) {
                objProxy.realmSet$senderId(null);
            } else {
                objProxy.realmSet$senderId((String) json.getString("senderId"));
            }
        }
        if (json.has("receiverId")) {
            if (json.isNull("receiverId")) {
                objProxy.realmSet$receiverId(null);
            } else {
                objProxy.realmSet$receiverId((String) json.getString("receiverId"));
            }
        }
        if (json.has("metaInfo")) {
            if (json.isNull("metaInfo")) {
                objProxy.realmSet$metaInfo(null);
            } else {
                objProxy.realmSet$metaInfo((String) json.getString("metaInfo"));
            }
        }
        if (json.has("isFinal")) {
            if (json.isNull("isFinal")) {
                objProxy.realmSet$isFinal(null);
            } else {
                objProxy.realmSet$isFinal((String) json.getString("isFinal"));
            }
        }
        if (json.has("editedDate")) {
            if (json.isNull("editedDate")) {
                objProxy.realmSet$editedDate(null);
            } else {
                objProxy.realmSet$editedDate((String) json.getString("editedDate"));
            }
        }
        // The nested object is created or updated by the Userinfo proxy class with the same update
        // flag, then linked.
        if (json.has("userinfo")) {
            if (json.isNull("userinfo")) {
                // A JSON null clears the link; the proxy is built by now, so the setter takes its
                // non-construction branch.
                objProxy.realmSet$userinfo(null);
            } else {
                // getJSONObject throws JSONException if userinfo holds something other than an
                // object.
                Userinfo userinfoObj = com_galnevo_converge_dataset_UserinfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userinfo"), update);
                objProxy.realmSet$userinfo(userinfoObj);
            }
        }
        if (json.has("assignedTo")) {
            if (json.isNull("assignedTo")) {
                objProxy.realmSet$assignedTo(null);
            } else {
                objProxy.realmSet$assignedTo((String) json.getString("assignedTo"));
            }
        }
        if (json.has("taskFor")) {
            if (json.isNull("taskFor")) {
                objProxy.realmSet$taskFor(null);
            } else {
                objProxy.realmSet$taskFor((String) json.getString("taskFor"));
            }
        }
        if (json.has("messageTo")) {
            if (json.isNull("messageTo")) {
                objProxy.realmSet$messageTo(null);
            } else {
                objProxy.realmSet$messageTo((String) json.getString("messageTo"));
            }
        }
        if (json.has("moduleId")) {
            if (json.isNull("moduleId")) {
                objProxy.realmSet$moduleId(null);
            } else {
                objProxy.realmSet$moduleId((String) json.getString("moduleId"));
            }
        }
        if (json.has("subModuleId")) {
            if (json.isNull("subModuleId")) {
                objProxy.realmSet$subModuleId(null);
            } else {
                objProxy.realmSet$subModuleId((String) json.getString("subModuleId"));
            }
        }
        if (json.has("sopId")) {
            if (json.isNull("sopId")) {
                objProxy.realmSet$sopId(null);
            } else {
                objProxy.realmSet$sopId((String) json.getString("sopId"));
            }
        }
        if (json.has("lorNo")) {
            if (json.isNull("lorNo")) {
                objProxy.realmSet$lorNo(null);
            } else {
                objProxy.realmSet$lorNo((String) json.getString("lorNo"));
            }
        }
        if (json.has("module")) {
            if (json.isNull("module")) {
                objProxy.realmSet$module(null);
            } else {
                objProxy.realmSet$module((String) json.getString("module"));
            }
        }
        if (json.has("attachment_title")) {
            if (json.isNull("attachment_title")) {
                objProxy.realmSet$attachment_title(null);
            } else {
                objProxy.realmSet$attachment_title((String) json.getString("attachment_title"));
            }
        }
        if (json.has("attachment_url")) {
            if (json.isNull("attachment_url")) {
                objProxy.realmSet$attachment_url(null);
            } else {
                objProxy.realmSet$attachment_url((String) json.getString("attachment_url"));
            }
        }
        if (json.has("file_info")) {
            if (json.isNull("file_info")) {
                objProxy.realmSet$file_info(null);
            } else {
                objProxy.realmSet$file_info((String) json.getString("file_info"));
            }
        }
        if (json.has("ceDoctype")) {
            if (json.isNull("ceDoctype")) {
                objProxy.realmSet$ceDoctype(null);
            } else {
                objProxy.realmSet$ceDoctype((String) json.getString("ceDoctype"));
            }
        }
        if (json.has("university_id")) {
            if (json.isNull("university_id")) {
                objProxy.realmSet$university_id(null);
            } else {
                objProxy.realmSet$university_id((String) json.getString("university_id"));
            }
        }
        if (json.has("university")) {
            if (json.isNull("university")) {
                objProxy.realmSet$university(null);
            } else {
                objProxy.realmSet$university((String) json.getString("university"));
            }
        }
        if (json.has("sop_doc_type")) {
            if (json.isNull("sop_doc_type")) {
                objProxy.realmSet$sop_doc_type(null);
            } else {
                objProxy.realmSet$sop_doc_type((String) json.getString("sop_doc_type"));
            }
        }
        if (json.has("student_id")) {
            if (json.isNull("student_id")) {
                objProxy.realmSet$student_id(null);
            } else {
                objProxy.realmSet$student_id((String) json.getString("student_id"));
            }
        }
        if (json.has("is_exstudent")) {
            if (json.isNull("is_exstudent")) {
                objProxy.realmSet$is_exstudent(null);
            } else {
                objProxy.realmSet$is_exstudent((String) json.getString("is_exstudent"));
            }
        }
        if (json.has("up_vote")) {
            if (json.isNull("up_vote")) {
                objProxy.realmSet$up_vote(null);
            } else {
                objProxy.realmSet$up_vote((String) json.getString("up_vote"));
            }
        }
        if (json.has("answers")) {
            if (json.isNull("answers")) {
                objProxy.realmSet$answers(null);
            } else {
                objProxy.realmSet$answers((String) json.getString("answers"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("statusnew")) {
            if (json.isNull("statusnew")) {
                objProxy.realmSet$statusnew(null);
            } else {
                objProxy.realmSet$statusnew((String) json.getString("statusnew"));
            }
        }
        if (json.has("attachmentFileJson")) {
            if (json.isNull("attachmentFileJson")) {
                objProxy.realmSet$attachmentFileJson(null);
            } else {
                objProxy.realmSet$attachmentFileJson((String) json.getString("attachmentFileJson"));
            }
        }
        // Required integers reject null outright; by this point the row already exists and the
        // earlier keys have been written to it.
        if (json.has("serverStatus")) {
            if (json.isNull("serverStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverStatus' to null.");
            } else {
                // getInt converts the JSON value to int, or throws JSONException when it cannot.
                objProxy.realmSet$serverStatus((int) json.getInt("serverStatus"));
            }
        }
        // chatDate follows the same null rule as serverStatus.
        if (json.has("chatDate")) {
            if (json.isNull("chatDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chatDate' to null.");
            } else {
                // Read with getLong, so values past the int range are kept in full.
                objProxy.realmSet$chatDate((long) json.getLong("chatDate"));
            }
        }
        // fileDir and fileObject come after the integers, mirroring schema order, and use the
        // string pattern.
        if (json.has("fileDir")) {
            if (json.isNull("fileDir")) {
                objProxy.realmSet$fileDir(null);
            } else {
                objProxy.realmSet$fileDir((String) json.getString("fileDir"));
            }
        }
        if (json.has("fileObject")) {
            if (json.isNull("fileObject")) {
                objProxy.realmSet$fileObject(null);
            } else {
                objProxy.realmSet$fileObject((String) json.getString("fileObject"));
            }
        }
        // Returns the proxy, a managed ChatDetailData bound to the found or new row.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain ChatDetailData, then copies it into the
     * Realm. There is no update mode here: the result comes from copyToRealm, so the object is
     * inserted as a new row.
     */
    @SuppressWarnings("cast")
    public static ChatDetailData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built as a plain model object; its realmSet$ calls store into ordinary fields, not into
        // any row.
        final ChatDetailData obj = new ChatDetailData();
        final com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface objProxy = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) obj;
        // Consumes the opening brace; the loop runs until the end of this object.
        reader.beginObject();
        // Records whether id appeared, even as null; the check comes only after the whole object
        // is read.
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch peeks first so a JSON null is consumed with skipValue and stored as
            // null.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set in both branches: {"id": null} counts as having the key.
                hasId = true;
            } else if (name.equals("taskgridId")) {
                // taskgridId and the string keys after it use the same peek, read or skip pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$taskgridId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$taskgridId(null);
                }
            } else if (name.equals("messageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageId(null);
                }
            } else if (name.equals("is_chatHide")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_chatHide((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_chatHide(null);
                }
            } else if (name.equals("sentBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sentBy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sentBy(null);
                }
            } else if (name.equals("chatMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chatMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chatMessage(null);
                }
            } else if (name.equals("senderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$senderId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$senderId(null);
                }
            } else if (name.equals("receiverId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$receiverId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$receiverId(null);
                }
            } else if (name.equals("metaInfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metaInfo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metaInfo(null);
                }
            } else if (name.equals("isFinal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFinal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFinal(null);
                }
            } else if (name.equals("editedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$editedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$editedDate(null);
                }
            } else if (name.equals("userinfo")) {
                // A nested object is read by the Userinfo proxy class from the same reader, which
                // leaves the reader after that object.
                if (reader.peek() != JsonToken.NULL) {
                    Userinfo userinfoObj = com_galnevo_converge_dataset_UserinfoRealmProxy.createUsingJsonStream(realm, reader);
                    // The Userinfo stays on the plain object until copyToRealm below writes both.
                    objProxy.realmSet$userinfo(userinfoObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userinfo(null);
                }
            } else if (name.equals("assignedTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assignedTo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedTo(null);
                }
            } else if (name.equals("taskFor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$taskFor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$taskFor(null);
                }
            } else if (name.equals("messageTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageTo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageTo(null);
                }
            } else if (name.equals("moduleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$moduleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$moduleId(null);
                }
            } else if (name.equals("subModuleId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subModuleId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subModuleId(null);
                }
            } else if (name.equals("sopId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sopId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sopId(null);
                }
            } else if (name.equals("lorNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lorNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lorNo(null);
                }
            } else if (name.equals("module")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$module((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$module(null);
                }
            } else if (name.equals("attachment_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachment_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachment_title(null);
                }
            } else if (name.equals("attachment_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachment_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachment_url(null);
                }
            } else if (name.equals("file_info")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$file_info((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$file_info(null);
                }
            } else if (name.equals("ceDoctype")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ceDoctype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ceDoctype(null);
                }
            } else if (name.equals("university_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$university_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$university_id(null);
                }
            } else if (name.equals("university")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$university((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$university(null);
                }
            } else if (name.equals("sop_doc_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sop_doc_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sop_doc_type(null);
                }
            } else if (name.equals("student_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$student_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$student_id(null);
                }
            } else if (name.equals("is_exstudent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_exstudent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_exstudent(null);
                }
            } else if (name.equals("up_vote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$up_vote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$up_vote(null);
                }
            } else if (name.equals("answers")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$answers((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$answers(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("statusnew")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$statusnew((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$statusnew(null);
                }
            } else if (name.equals("attachmentFileJson")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachmentFileJson((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachmentFileJson(null);
                }
            } else if (name.equals("serverStatus")) {
                // nextInt throws if the token cannot be read as an int.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serverStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing; the ChatDetailData being built
                    // has not been written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverStatus' to null.");
                }
            } else if (name.equals("chatDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps all 64 bits of chatDate.
                    objProxy.realmSet$chatDate((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chatDate' to null.");
                }
            } else if (name.equals("fileDir")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileDir((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileDir(null);
                }
            } else if (name.equals("fileObject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileObject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileObject(null);
                }
            } else {
                // Unknown keys are skipped whole, nested arrays and objects included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object.
        reader.endObject();
        // Example: {"chatMessage":"hi"} parses but throws here, because id never appeared.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm, not an update call, so the object is inserted rather than merged with a
        // stored row of the same id.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: stages the row in the thread's object context with
     * accept-default off and no exclusions, builds the proxy, then clears the context.
     */
    private static com_galnevo_converge_dataset_ChatDetailDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChatDetailData.class), false, Collections.<String>emptyList());
        com_galnevo_converge_dataset_ChatDetailDataRealmProxy proxyObject = new com_galnevo_converge_dataset_ChatDetailDataRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Copies a ChatDetailData into this Realm. Managed objects from the same file come back
     * unchanged, objects from another thread are rejected, and an object already handled in this
     * pass comes from cache. With update true, an existing row with the same id is overwritten
     * through update; otherwise copy creates a new row.
     */
    public static ChatDetailData copyOrUpdate(Realm realm, ChatDetailDataColumnInfo columnInfo, ChatDetailData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed proxies have a realm in their proxy state; plain models skip these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Compared by thread id: a managed object from another thread is refused here.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already in this Realm and is returned as is; a
            // managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so an object
        // reached twice, e.g. through a link cycle, is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatDetailData) cachedRealmObject;
        }
        com_galnevo_converge_dataset_ChatDetailDataRealmProxy realmObject = null;
        // canUpdate starts as the caller's choice and turns false when no row has this id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatDetailData.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id is searched with findFirstNull, matching the nullable primary key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Accept-default false keeps the found row's values while the proxy is
                    // constructed.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galnevo_converge_dataset_ChatDetailDataRealmProxy();
                    // Cached before update runs, so links reached during update resolve back to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Example: update true and id "m1" already stored means update rewrites row m1; update
        // true with no match, or update false, means copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding newObject's values and returns its proxy. Plain columns go into an
     * OsObjectBuilder in one batch; the userinfo link is set afterwards, once this row exists and
     * is in cache.
     */
    public static ChatDetailData copy(Realm realm, ChatDetailDataColumnInfo columnInfo, ChatDetailData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this pass returns the earlier proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatDetailData) cachedRealmObject;
        }
        // The source is read through the accessor interface, so plain models and managed proxies
        // from another file both serve as input.
        com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface realmObjectSource = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ChatDetailData.class);
        // flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Values are staged by column index; nothing reaches the table until the row is created.
        builder.addString(columnInfo.taskgridIdIndex, realmObjectSource.realmGet$taskgridId());
        builder.addString(columnInfo.messageIdIndex, realmObjectSource.realmGet$messageId());
        builder.addString(columnInfo.is_chatHideIndex, realmObjectSource.realmGet$is_chatHide());
        builder.addString(columnInfo.sentByIndex, realmObjectSource.realmGet$sentBy());
        builder.addString(columnInfo.chatMessageIndex, realmObjectSource.realmGet$chatMessage());
        builder.addString(columnInfo.senderIdIndex, realmObjectSource.realmGet$senderId());
        builder.addString(columnInfo.receiverIdIndex, realmObjectSource.realmGet$receiverId());
        builder.addString(columnInfo.metaInfoIndex, realmObjectSource.realmGet$metaInfo());
        builder.addString(columnInfo.isFinalIndex, realmObjectSource.realmGet$isFinal());
        builder.addString(columnInfo.editedDateIndex, realmObjectSource.realmGet$editedDate());
        // userinfo is left out of this batch; only plain columns are staged here.
        builder.addString(columnInfo.assignedToIndex, realmObjectSource.realmGet$assignedTo());
        builder.addString(columnInfo.taskForIndex, realmObjectSource.realmGet$taskFor());
        builder.addString(columnInfo.messageToIndex, realmObjectSource.realmGet$messageTo());
        builder.addString(columnInfo.moduleIdIndex, realmObjectSource.realmGet$moduleId());
        builder.addString(columnInfo.subModuleIdIndex, realmObjectSource.realmGet$subModuleId());
        builder.addString(columnInfo.sopIdIndex, realmObjectSource.realmGet$sopId());
        builder.addString(columnInfo.lorNoIndex, realmObjectSource.realmGet$lorNo());
        builder.addString(columnInfo.moduleIndex, realmObjectSource.realmGet$module());
        builder.addString(columnInfo.attachment_titleIndex, realmObjectSource.realmGet$attachment_title());
        builder.addString(columnInfo.attachment_urlIndex, realmObjectSource.realmGet$attachment_url());
        builder.addString(columnInfo.file_infoIndex, realmObjectSource.realmGet$file_info());
        builder.addString(columnInfo.ceDoctypeIndex, realmObjectSource.realmGet$ceDoctype());
        builder.addString(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());
        builder.addString(columnInfo.universityIndex, realmObjectSource.realmGet$university());
        builder.addString(columnInfo.sop_doc_typeIndex, realmObjectSource.realmGet$sop_doc_type());
        builder.addString(columnInfo.student_idIndex, realmObjectSource.realmGet$student_id());
        builder.addString(columnInfo.is_exstudentIndex, realmObjectSource.realmGet$is_exstudent());
        builder.addString(columnInfo.up_voteIndex, realmObjectSource.realmGet$up_vote());
        builder.addString(columnInfo.answersIndex, realmObjectSource.realmGet$answers());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.statusnewIndex, realmObjectSource.realmGet$statusnew());
        builder.addString(columnInfo.attachmentFileJsonIndex, realmObjectSource.realmGet$attachmentFileJson());
        // Integer columns use addInteger; serverStatus is widened from int.
        builder.addInteger(columnInfo.serverStatusIndex, realmObjectSource.realmGet$serverStatus());
        builder.addInteger(columnInfo.chatDateIndex, realmObjectSource.realmGet$chatDate());
        builder.addString(columnInfo.fileDirIndex, realmObjectSource.realmGet$fileDir());
        builder.addString(columnInfo.fileObjectIndex, realmObjectSource.realmGet$fileObject());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the newly created row.
        com_galnevo_converge_dataset_ChatDetailDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The proxy is stored under the source object, the same key later lookups use.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Userinfo userinfoObj = realmObjectSource.realmGet$userinfo();
        // The setter runs after construction, so it takes the non-construction branch and writes
        // through the row.
        if (userinfoObj == null) {
            realmObjectCopy.realmSet$userinfo(null);
        } else {
            // A Userinfo already copied in this pass is reused, so two ChatDetailData sharing one
            // Userinfo link to the same row.
            Userinfo cacheuserinfo = (Userinfo) cache.get(userinfoObj);
            if (cacheuserinfo != null) {
                realmObjectCopy.realmSet$userinfo(cacheuserinfo);
            } else {
                // Otherwise the Userinfo proxy class copies or updates it with the same update
                // flag, cache and flags.
                realmObjectCopy.realmSet$userinfo(com_galnevo_converge_dataset_UserinfoRealmProxy.copyOrUpdate(realm, (com_galnevo_converge_dataset_UserinfoRealmProxy.UserinfoColumnInfo) realm.getSchema().getColumnInfo(Userinfo.class), userinfoObj, update, cache, flags));
            }
        }
        // Returns the managed copy, not newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its row index, without building
     * a proxy. A row already holding this id is reported as a duplicate, null strings are not
     * written, and a linked Userinfo is inserted through the shared cache.
     */
    public static long insert(Realm realm, ChatDetailData object, Map<RealmModel,Long> cache) {
        // A managed object from this same file is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ChatDetailData.class);
        // The native table pointer is read once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        ChatDetailDataColumnInfo columnInfo = (ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so the key column is not written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this id goes to throwDuplicatePrimaryKeyException rather than
            // being reused, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is written, so a later lookup of this object in the same cache
        // finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$taskgridId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskgridId();
        // Null strings are skipped; the new row keeps the value it was created with for that
        // column.
        if (realmGet$taskgridId != null) {
            // The trailing false is the flag that the construction-branch setters pass as true.
            Table.nativeSetString(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, realmGet$taskgridId, false);
        }
        String realmGet$messageId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdIndex, rowIndex, realmGet$messageId, false);
        }
        String realmGet$is_chatHide = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_chatHide();
        if (realmGet$is_chatHide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, realmGet$is_chatHide, false);
        }
        String realmGet$sentBy = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sentBy();
        if (realmGet$sentBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByIndex, rowIndex, realmGet$sentBy, false);
        }
        String realmGet$chatMessage = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatMessage();
        if (realmGet$chatMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, realmGet$chatMessage, false);
        }
        String realmGet$senderId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$senderId();
        if (realmGet$senderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, rowIndex, realmGet$senderId, false);
        }
        String realmGet$receiverId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$receiverId();
        if (realmGet$receiverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, realmGet$receiverId, false);
        }
        String realmGet$metaInfo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$metaInfo();
        if (realmGet$metaInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, realmGet$metaInfo, false);
        }
        String realmGet$isFinal = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$isFinal();
        if (realmGet$isFinal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFinalIndex, rowIndex, realmGet$isFinal, false);
        }
        String realmGet$editedDate = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$editedDate();
        if (realmGet$editedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editedDateIndex, rowIndex, realmGet$editedDate, false);
        }

        // The target row index comes from the cache when this Userinfo was already inserted in
        // this call chain, otherwise from inserting it now.
        Userinfo userinfoObj = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$userinfo();
        if (userinfoObj != null) {
            Long cacheuserinfo = cache.get(userinfoObj);
            if (cacheuserinfo == null) {
                cacheuserinfo = com_galnevo_converge_dataset_UserinfoRealmProxy.insert(realm, userinfoObj, cache);
            }
            // No else branch: with a null Userinfo the new row's link is left as created.
            Table.nativeSetLink(tableNativePtr, columnInfo.userinfoIndex, rowIndex, cacheuserinfo, false);
        }
        String realmGet$assignedTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$assignedTo();
        if (realmGet$assignedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedToIndex, rowIndex, realmGet$assignedTo, false);
        }
        String realmGet$taskFor = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskFor();
        if (realmGet$taskFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskForIndex, rowIndex, realmGet$taskFor, false);
        }
        String realmGet$messageTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageTo();
        if (realmGet$messageTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageToIndex, rowIndex, realmGet$messageTo, false);
        }
        String realmGet$moduleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$moduleId();
        if (realmGet$moduleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, realmGet$moduleId, false);
        }
        String realmGet$subModuleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$subModuleId();
        if (realmGet$subModuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, realmGet$subModuleId, false);
        }
        String realmGet$sopId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sopId();
        if (realmGet$sopId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sopIdIndex, rowIndex, realmGet$sopId, false);
        }
        String realmGet$lorNo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$lorNo();
        if (realmGet$lorNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lorNoIndex, rowIndex, realmGet$lorNo, false);
        }
        String realmGet$module = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
        }
        String realmGet$attachment_title = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_title();
        if (realmGet$attachment_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, realmGet$attachment_title, false);
        }
        String realmGet$attachment_url = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_url();
        if (realmGet$attachment_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, realmGet$attachment_url, false);
        }
        String realmGet$file_info = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$file_info();
        if (realmGet$file_info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_infoIndex, rowIndex, realmGet$file_info, false);
        }
        String realmGet$ceDoctype = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$ceDoctype();
        if (realmGet$ceDoctype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, realmGet$ceDoctype, false);
        }
        String realmGet$university_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university_id();
        if (realmGet$university_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id, false);
        }
        String realmGet$university = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university();
        if (realmGet$university != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.universityIndex, rowIndex, realmGet$university, false);
        }
        String realmGet$sop_doc_type = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sop_doc_type();
        if (realmGet$sop_doc_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, realmGet$sop_doc_type, false);
        }
        String realmGet$student_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$student_id();
        if (realmGet$student_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
        }
        String realmGet$is_exstudent = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_exstudent();
        if (realmGet$is_exstudent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, realmGet$is_exstudent, false);
        }
        String realmGet$up_vote = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$up_vote();
        if (realmGet$up_vote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.up_voteIndex, rowIndex, realmGet$up_vote, false);
        }
        String realmGet$answers = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$answers();
        if (realmGet$answers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answersIndex, rowIndex, realmGet$answers, false);
        }
        String realmGet$status = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$statusnew = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$statusnew();
        if (realmGet$statusnew != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusnewIndex, rowIndex, realmGet$statusnew, false);
        }
        String realmGet$attachmentFileJson = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachmentFileJson();
        if (realmGet$attachmentFileJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, realmGet$attachmentFileJson, false);
        }
        // Required integers are written unconditionally; there is no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverStatusIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$serverStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chatDateIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatDate(), false);
        String realmGet$fileDir = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileDir();
        if (realmGet$fileDir != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDirIndex, rowIndex, realmGet$fileDir, false);
        }
        String realmGet$fileObject = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileObject();
        if (realmGet$fileObject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, realmGet$fileObject, false);
        }
        // Row index of the inserted row; later objects in a batch find it in cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, then each
     * object not yet in cache is written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChatDetailData.class);
        long tableNativePtr = table.getNativePtr();
        ChatDetailDataColumnInfo columnInfo = (ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class);
        long pkColumnIndex = columnInfo.idIndex;
        ChatDetailData object = null;
        while (objects.hasNext()) {
            object = (ChatDetailData) objects.next();
            // An object already in cache, e.g. repeated in the iterator or inserted earlier
            // through a link, is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file only has its row recorded in cache, so links
                    // to it from later objects resolve.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id goes to throwDuplicatePrimaryKeyException, as in the
                    // single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before columns and link are written, as in the single-object form.
                cache.put(object, rowIndex);
                String realmGet$taskgridId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskgridId();
                if (realmGet$taskgridId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, realmGet$taskgridId, false);
                }
                String realmGet$messageId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageId();
                if (realmGet$messageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIdIndex, rowIndex, realmGet$messageId, false);
                }
                String realmGet$is_chatHide = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_chatHide();
                if (realmGet$is_chatHide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, realmGet$is_chatHide, false);
                }
                String realmGet$sentBy = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sentBy();
                if (realmGet$sentBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sentByIndex, rowIndex, realmGet$sentBy, false);
                }
                String realmGet$chatMessage = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatMessage();
                if (realmGet$chatMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, realmGet$chatMessage, false);
                }
                String realmGet$senderId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$senderId();
                if (realmGet$senderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, rowIndex, realmGet$senderId, false);
                }
                String realmGet$receiverId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$receiverId();
                if (realmGet$receiverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, realmGet$receiverId, false);
                }
                String realmGet$metaInfo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$metaInfo();
                if (realmGet$metaInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, realmGet$metaInfo, false);
                }
                String realmGet$isFinal = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$isFinal();
                if (realmGet$isFinal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFinalIndex, rowIndex, realmGet$isFinal, false);
                }
                String realmGet$editedDate = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$editedDate();
                if (realmGet$editedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editedDateIndex, rowIndex, realmGet$editedDate, false);
                }

                Userinfo userinfoObj = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$userinfo();
                if (userinfoObj != null) {
                    Long cacheuserinfo = cache.get(userinfoObj);
                    if (cacheuserinfo == null) {
                        cacheuserinfo = com_galnevo_converge_dataset_UserinfoRealmProxy.insert(realm, userinfoObj, cache);
                    }
                    // This link is written through the Table object rather than the native
                    // pointer; both address the same column and row.
                    table.setLink(columnInfo.userinfoIndex, rowIndex, cacheuserinfo, false);
                }
                String realmGet$assignedTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$assignedTo();
                if (realmGet$assignedTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedToIndex, rowIndex, realmGet$assignedTo, false);
                }
                String realmGet$taskFor = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskFor();
                if (realmGet$taskFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskForIndex, rowIndex, realmGet$taskFor, false);
                }
                String realmGet$messageTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageTo();
                if (realmGet$messageTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageToIndex, rowIndex, realmGet$messageTo, false);
                }
                String realmGet$moduleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$moduleId();
                if (realmGet$moduleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, realmGet$moduleId, false);
                }
                String realmGet$subModuleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$subModuleId();
                if (realmGet$subModuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, realmGet$subModuleId, false);
                }
                String realmGet$sopId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sopId();
                if (realmGet$sopId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sopIdIndex, rowIndex, realmGet$sopId, false);
                }
                String realmGet$lorNo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$lorNo();
                if (realmGet$lorNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lorNoIndex, rowIndex, realmGet$lorNo, false);
                }
                String realmGet$module = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
                }
                String realmGet$attachment_title = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_title();
                if (realmGet$attachment_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, realmGet$attachment_title, false);
                }
                String realmGet$attachment_url = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_url();
                if (realmGet$attachment_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, realmGet$attachment_url, false);
                }
                String realmGet$file_info = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$file_info();
                if (realmGet$file_info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_infoIndex, rowIndex, realmGet$file_info, false);
                }
                String realmGet$ceDoctype = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$ceDoctype();
                if (realmGet$ceDoctype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, realmGet$ceDoctype, false);
                }
                String realmGet$university_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university_id();
                if (realmGet$university_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id, false);
                }
                String realmGet$university = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university();
                if (realmGet$university != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.universityIndex, rowIndex, realmGet$university, false);
                }
                String realmGet$sop_doc_type = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sop_doc_type();
                if (realmGet$sop_doc_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, realmGet$sop_doc_type, false);
                }
                String realmGet$student_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$student_id();
                if (realmGet$student_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
                }
                String realmGet$is_exstudent = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_exstudent();
                if (realmGet$is_exstudent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, realmGet$is_exstudent, false);
                }
                String realmGet$up_vote = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$up_vote();
                if (realmGet$up_vote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.up_voteIndex, rowIndex, realmGet$up_vote, false);
                }
                String realmGet$answers = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$answers();
                if (realmGet$answers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answersIndex, rowIndex, realmGet$answers, false);
                }
                String realmGet$status = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$statusnew = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$statusnew();
                if (realmGet$statusnew != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusnewIndex, rowIndex, realmGet$statusnew, false);
                }
                String realmGet$attachmentFileJson = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachmentFileJson();
                if (realmGet$attachmentFileJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, realmGet$attachmentFileJson, false);
                }
                // serverStatus and chatDate are written even when zero.
                Table.nativeSetLong(tableNativePtr, columnInfo.serverStatusIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$serverStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chatDateIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatDate(), false);
                String realmGet$fileDir = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileDir();
                if (realmGet$fileDir != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileDirIndex, rowIndex, realmGet$fileDir, false);
                }
                String realmGet$fileObject = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileObject();
                if (realmGet$fileObject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, realmGet$fileObject, false);
                }
            }
        }
    }

    /**
     * Writes one object into the native table, reusing the row with the same id if there is one,
     * and returns the row index. Every column is written, nulls included, so a reused row ends up
     * matching the object instead of mixing old and new values.
     */
    public static long insertOrUpdate(Realm realm, ChatDetailData object, Map<RealmModel,Long> cache) {
        // A managed object from this file is left as it is; its row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ChatDetailData.class);
        long tableNativePtr = table.getNativePtr();
        ChatDetailDataColumnInfo columnInfo = (ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate error: a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the link is resolved, so a path that leads back to this object finds the
        // row.
        cache.put(object, rowIndex);
        String realmGet$taskgridId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskgridId();
        if (realmGet$taskgridId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, realmGet$taskgridId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, false);
        }
        String realmGet$messageId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageId();
        if (realmGet$messageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIdIndex, rowIndex, realmGet$messageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIdIndex, rowIndex, false);
        }
        String realmGet$is_chatHide = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_chatHide();
        if (realmGet$is_chatHide != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, realmGet$is_chatHide, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, false);
        }
        String realmGet$sentBy = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sentBy();
        if (realmGet$sentBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sentByIndex, rowIndex, realmGet$sentBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sentByIndex, rowIndex, false);
        }
        String realmGet$chatMessage = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatMessage();
        if (realmGet$chatMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, realmGet$chatMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, false);
        }
        String realmGet$senderId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$senderId();
        if (realmGet$senderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, rowIndex, realmGet$senderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderIdIndex, rowIndex, false);
        }
        String realmGet$receiverId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$receiverId();
        if (realmGet$receiverId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, realmGet$receiverId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, false);
        }
        String realmGet$metaInfo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$metaInfo();
        if (realmGet$metaInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, realmGet$metaInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, false);
        }
        String realmGet$isFinal = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$isFinal();
        if (realmGet$isFinal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFinalIndex, rowIndex, realmGet$isFinal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFinalIndex, rowIndex, false);
        }
        String realmGet$editedDate = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$editedDate();
        if (realmGet$editedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editedDateIndex, rowIndex, realmGet$editedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editedDateIndex, rowIndex, false);
        }

        Userinfo userinfoObj = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$userinfo();
        if (userinfoObj != null) {
            Long cacheuserinfo = cache.get(userinfoObj);
            if (cacheuserinfo == null) {
                // The linked Userinfo is upserted too, through the Userinfo proxy class's
                // insertOrUpdate.
                cacheuserinfo = com_galnevo_converge_dataset_UserinfoRealmProxy.insertOrUpdate(realm, userinfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userinfoIndex, rowIndex, cacheuserinfo, false);
        } else {
            // A null Userinfo clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userinfoIndex, rowIndex);
        }
        String realmGet$assignedTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$assignedTo();
        if (realmGet$assignedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedToIndex, rowIndex, realmGet$assignedTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedToIndex, rowIndex, false);
        }
        String realmGet$taskFor = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskFor();
        if (realmGet$taskFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskForIndex, rowIndex, realmGet$taskFor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskForIndex, rowIndex, false);
        }
        String realmGet$messageTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageTo();
        if (realmGet$messageTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageToIndex, rowIndex, realmGet$messageTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageToIndex, rowIndex, false);
        }
        String realmGet$moduleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$moduleId();
        if (realmGet$moduleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, realmGet$moduleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, false);
        }
        String realmGet$subModuleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$subModuleId();
        if (realmGet$subModuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, realmGet$subModuleId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, false);
        }
        String realmGet$sopId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sopId();
        if (realmGet$sopId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sopIdIndex, rowIndex, realmGet$sopId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sopIdIndex, rowIndex, false);
        }
        String realmGet$lorNo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$lorNo();
        if (realmGet$lorNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lorNoIndex, rowIndex, realmGet$lorNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lorNoIndex, rowIndex, false);
        }
        String realmGet$module = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$module();
        if (realmGet$module != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleIndex, rowIndex, false);
        }
        String realmGet$attachment_title = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_title();
        if (realmGet$attachment_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, realmGet$attachment_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, false);
        }
        String realmGet$attachment_url = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_url();
        if (realmGet$attachment_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, realmGet$attachment_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, false);
        }
        String realmGet$file_info = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$file_info();
        if (realmGet$file_info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_infoIndex, rowIndex, realmGet$file_info, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_infoIndex, rowIndex, false);
        }
        String realmGet$ceDoctype = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$ceDoctype();
        if (realmGet$ceDoctype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, realmGet$ceDoctype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, false);
        }
        String realmGet$university_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university_id();
        if (realmGet$university_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
        }
        String realmGet$university = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university();
        if (realmGet$university != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.universityIndex, rowIndex, realmGet$university, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.universityIndex, rowIndex, false);
        }
        String realmGet$sop_doc_type = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sop_doc_type();
        if (realmGet$sop_doc_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, realmGet$sop_doc_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, false);
        }
        String realmGet$student_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$student_id();
        if (realmGet$student_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.student_idIndex, rowIndex, false);
        }
        String realmGet$is_exstudent = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_exstudent();
        if (realmGet$is_exstudent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, realmGet$is_exstudent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, false);
        }
        String realmGet$up_vote = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$up_vote();
        if (realmGet$up_vote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.up_voteIndex, rowIndex, realmGet$up_vote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.up_voteIndex, rowIndex, false);
        }
        String realmGet$answers = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$answers();
        if (realmGet$answers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.answersIndex, rowIndex, realmGet$answers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.answersIndex, rowIndex, false);
        }
        String realmGet$status = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$statusnew = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$statusnew();
        if (realmGet$statusnew != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusnewIndex, rowIndex, realmGet$statusnew, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusnewIndex, rowIndex, false);
        }
        String realmGet$attachmentFileJson = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachmentFileJson();
        if (realmGet$attachmentFileJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, realmGet$attachmentFileJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, false);
        }
        // Required integers are written without a null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.serverStatusIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$serverStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chatDateIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatDate(), false);
        String realmGet$fileDir = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileDir();
        if (realmGet$fileDir != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDirIndex, rowIndex, realmGet$fileDir, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileDirIndex, rowIndex, false);
        }
        String realmGet$fileObject = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileObject();
        if (realmGet$fileObject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, realmGet$fileObject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, false);
        }
        // Row index of the written row, whether reused or new.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: per object it follows the single-object path, skipping objects
     * already in cache and recording managed objects from this file without writing them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChatDetailData.class);
        long tableNativePtr = table.getNativePtr();
        ChatDetailDataColumnInfo columnInfo = (ChatDetailDataColumnInfo) realm.getSchema().getColumnInfo(ChatDetailData.class);
        long pkColumnIndex = columnInfo.idIndex;
        ChatDetailData object = null;
        while (objects.hasNext()) {
            object = (ChatDetailData) objects.next();
            // Skipping cached objects keeps an object listed twice from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The row index is recorded so later links to this object resolve without a
                    // write.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused and overwritten; only a missing key creates a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$taskgridId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskgridId();
                if (realmGet$taskgridId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, realmGet$taskgridId, false);
                } else {
                    // Null clears the old value of a reused row, as in the single-object form.
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskgridIdIndex, rowIndex, false);
                }
                String realmGet$messageId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageId();
                if (realmGet$messageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIdIndex, rowIndex, realmGet$messageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageIdIndex, rowIndex, false);
                }
                String realmGet$is_chatHide = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_chatHide();
                if (realmGet$is_chatHide != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, realmGet$is_chatHide, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_chatHideIndex, rowIndex, false);
                }
                String realmGet$sentBy = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sentBy();
                if (realmGet$sentBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sentByIndex, rowIndex, realmGet$sentBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sentByIndex, rowIndex, false);
                }
                String realmGet$chatMessage = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatMessage();
                if (realmGet$chatMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, realmGet$chatMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chatMessageIndex, rowIndex, false);
                }
                String realmGet$senderId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$senderId();
                if (realmGet$senderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, rowIndex, realmGet$senderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.senderIdIndex, rowIndex, false);
                }
                String realmGet$receiverId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$receiverId();
                if (realmGet$receiverId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, realmGet$receiverId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.receiverIdIndex, rowIndex, false);
                }
                String realmGet$metaInfo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$metaInfo();
                if (realmGet$metaInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, realmGet$metaInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.metaInfoIndex, rowIndex, false);
                }
                String realmGet$isFinal = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$isFinal();
                if (realmGet$isFinal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFinalIndex, rowIndex, realmGet$isFinal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFinalIndex, rowIndex, false);
                }
                String realmGet$editedDate = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$editedDate();
                if (realmGet$editedDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editedDateIndex, rowIndex, realmGet$editedDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.editedDateIndex, rowIndex, false);
                }

                Userinfo userinfoObj = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$userinfo();
                if (userinfoObj != null) {
                    Long cacheuserinfo = cache.get(userinfoObj);
                    if (cacheuserinfo == null) {
                        // The Userinfo is upserted when not yet in cache.
                        cacheuserinfo = com_galnevo_converge_dataset_UserinfoRealmProxy.insertOrUpdate(realm, userinfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userinfoIndex, rowIndex, cacheuserinfo, false);
                } else {
                    // Clears any link the reused row had when the source has no Userinfo.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userinfoIndex, rowIndex);
                }
                String realmGet$assignedTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$assignedTo();
                if (realmGet$assignedTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedToIndex, rowIndex, realmGet$assignedTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignedToIndex, rowIndex, false);
                }
                String realmGet$taskFor = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$taskFor();
                if (realmGet$taskFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskForIndex, rowIndex, realmGet$taskFor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskForIndex, rowIndex, false);
                }
                String realmGet$messageTo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$messageTo();
                if (realmGet$messageTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageToIndex, rowIndex, realmGet$messageTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageToIndex, rowIndex, false);
                }
                String realmGet$moduleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$moduleId();
                if (realmGet$moduleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, realmGet$moduleId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleIdIndex, rowIndex, false);
                }
                String realmGet$subModuleId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$subModuleId();
                if (realmGet$subModuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, realmGet$subModuleId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subModuleIdIndex, rowIndex, false);
                }
                String realmGet$sopId = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sopId();
                if (realmGet$sopId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sopIdIndex, rowIndex, realmGet$sopId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sopIdIndex, rowIndex, false);
                }
                String realmGet$lorNo = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$lorNo();
                if (realmGet$lorNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lorNoIndex, rowIndex, realmGet$lorNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lorNoIndex, rowIndex, false);
                }
                String realmGet$module = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$module();
                if (realmGet$module != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleIndex, rowIndex, realmGet$module, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleIndex, rowIndex, false);
                }
                String realmGet$attachment_title = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_title();
                if (realmGet$attachment_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, realmGet$attachment_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachment_titleIndex, rowIndex, false);
                }
                String realmGet$attachment_url = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachment_url();
                if (realmGet$attachment_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, realmGet$attachment_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachment_urlIndex, rowIndex, false);
                }
                String realmGet$file_info = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$file_info();
                if (realmGet$file_info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_infoIndex, rowIndex, realmGet$file_info, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_infoIndex, rowIndex, false);
                }
                String realmGet$ceDoctype = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$ceDoctype();
                if (realmGet$ceDoctype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, realmGet$ceDoctype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ceDoctypeIndex, rowIndex, false);
                }
                String realmGet$university_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university_id();
                if (realmGet$university_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.university_idIndex, rowIndex, realmGet$university_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.university_idIndex, rowIndex, false);
                }
                String realmGet$university = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$university();
                if (realmGet$university != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.universityIndex, rowIndex, realmGet$university, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.universityIndex, rowIndex, false);
                }
                String realmGet$sop_doc_type = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$sop_doc_type();
                if (realmGet$sop_doc_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, realmGet$sop_doc_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sop_doc_typeIndex, rowIndex, false);
                }
                String realmGet$student_id = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$student_id();
                if (realmGet$student_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.student_idIndex, rowIndex, false);
                }
                String realmGet$is_exstudent = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$is_exstudent();
                if (realmGet$is_exstudent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, realmGet$is_exstudent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_exstudentIndex, rowIndex, false);
                }
                String realmGet$up_vote = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$up_vote();
                if (realmGet$up_vote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.up_voteIndex, rowIndex, realmGet$up_vote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.up_voteIndex, rowIndex, false);
                }
                String realmGet$answers = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$answers();
                if (realmGet$answers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.answersIndex, rowIndex, realmGet$answers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.answersIndex, rowIndex, false);
                }
                String realmGet$status = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$statusnew = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$statusnew();
                if (realmGet$statusnew != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusnewIndex, rowIndex, realmGet$statusnew, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusnewIndex, rowIndex, false);
                }
                String realmGet$attachmentFileJson = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$attachmentFileJson();
                if (realmGet$attachmentFileJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, realmGet$attachmentFileJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentFileJsonIndex, rowIndex, false);
                }
                // Both integers are written unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.serverStatusIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$serverStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chatDateIndex, rowIndex, ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$chatDate(), false);
                String realmGet$fileDir = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileDir();
                if (realmGet$fileDir != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileDirIndex, rowIndex, realmGet$fileDir, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileDirIndex, rowIndex, false);
                }
                String realmGet$fileObject = ((com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) object).realmGet$fileObject();
                if (realmGet$fileObject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, realmGet$fileObject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileObjectIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed ChatDetailData, following the userinfo link down to
     * maxDepth. The cache records the shallowest depth at which each object was copied, so shared
     * or cyclic references map to one plain object.
     */
    public static ChatDetailData createDetachedCopy(ChatDetailData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null; e.g. currentDepth 1 with
        // maxDepth 0 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatDetailData unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so a cycle back to
        // this object finds it.
        if (cachedObject == null) {
            unmanagedObject = new ChatDetailData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one; the earlier copy holds at least
                // as many levels.
                return (ChatDetailData)cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same instance is refilled.
            // Example: first reached at depth 3, its userinfo was requested at depth 4; reached
            // again at depth 1, userinfo is requested at depth 2 and minDepth becomes 1.
            unmanagedObject = (ChatDetailData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface unmanagedCopy = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) unmanagedObject;
        com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface realmSource = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) realmObject;
        // Values go through the accessors; the same String references are assigned to the copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$taskgridId(realmSource.realmGet$taskgridId());
        unmanagedCopy.realmSet$messageId(realmSource.realmGet$messageId());
        unmanagedCopy.realmSet$is_chatHide(realmSource.realmGet$is_chatHide());
        unmanagedCopy.realmSet$sentBy(realmSource.realmGet$sentBy());
        unmanagedCopy.realmSet$chatMessage(realmSource.realmGet$chatMessage());
        unmanagedCopy.realmSet$senderId(realmSource.realmGet$senderId());
        unmanagedCopy.realmSet$receiverId(realmSource.realmGet$receiverId());
        unmanagedCopy.realmSet$metaInfo(realmSource.realmGet$metaInfo());
        unmanagedCopy.realmSet$isFinal(realmSource.realmGet$isFinal());
        unmanagedCopy.realmSet$editedDate(realmSource.realmGet$editedDate());

        // Deep copy of userinfo
        unmanagedCopy.realmSet$userinfo(com_galnevo_converge_dataset_UserinfoRealmProxy.createDetachedCopy(realmSource.realmGet$userinfo(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$assignedTo(realmSource.realmGet$assignedTo());
        unmanagedCopy.realmSet$taskFor(realmSource.realmGet$taskFor());
        unmanagedCopy.realmSet$messageTo(realmSource.realmGet$messageTo());
        unmanagedCopy.realmSet$moduleId(realmSource.realmGet$moduleId());
        unmanagedCopy.realmSet$subModuleId(realmSource.realmGet$subModuleId());
        unmanagedCopy.realmSet$sopId(realmSource.realmGet$sopId());
        unmanagedCopy.realmSet$lorNo(realmSource.realmGet$lorNo());
        unmanagedCopy.realmSet$module(realmSource.realmGet$module());
        unmanagedCopy.realmSet$attachment_title(realmSource.realmGet$attachment_title());
        unmanagedCopy.realmSet$attachment_url(realmSource.realmGet$attachment_url());
        unmanagedCopy.realmSet$file_info(realmSource.realmGet$file_info());
        unmanagedCopy.realmSet$ceDoctype(realmSource.realmGet$ceDoctype());
        unmanagedCopy.realmSet$university_id(realmSource.realmGet$university_id());
        unmanagedCopy.realmSet$university(realmSource.realmGet$university());
        unmanagedCopy.realmSet$sop_doc_type(realmSource.realmGet$sop_doc_type());
        unmanagedCopy.realmSet$student_id(realmSource.realmGet$student_id());
        unmanagedCopy.realmSet$is_exstudent(realmSource.realmGet$is_exstudent());
        unmanagedCopy.realmSet$up_vote(realmSource.realmGet$up_vote());
        unmanagedCopy.realmSet$answers(realmSource.realmGet$answers());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$statusnew(realmSource.realmGet$statusnew());
        unmanagedCopy.realmSet$attachmentFileJson(realmSource.realmGet$attachmentFileJson());
        // Integers are copied by value.
        unmanagedCopy.realmSet$serverStatus(realmSource.realmGet$serverStatus());
        unmanagedCopy.realmSet$chatDate(realmSource.realmGet$chatDate());
        unmanagedCopy.realmSet$fileDir(realmSource.realmGet$fileDir());
        unmanagedCopy.realmSet$fileObject(realmSource.realmGet$fileObject());

        // Returns the instance held in cache, so repeated references within one cache get the same
        // object.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every value from newObject, the link
     * included, in one builder pass, and returns realmObject.
     */
    static ChatDetailData update(Realm realm, ChatDetailDataColumnInfo columnInfo, ChatDetailData realmObject, ChatDetailData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface realmObjectTarget = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) realmObject;
        com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface realmObjectSource = (com_galnevo_converge_dataset_ChatDetailDataRealmProxyInterface) newObject;
        Table table = realm.getTable(ChatDetailData.class);
        // Unlike copy, the link is staged in the builder too, since the row already exists and
        // copyOrUpdate has already cached its proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // The id staged above is the same one used to find this row.
        builder.addString(columnInfo.taskgridIdIndex, realmObjectSource.realmGet$taskgridId());
        builder.addString(columnInfo.messageIdIndex, realmObjectSource.realmGet$messageId());
        builder.addString(columnInfo.is_chatHideIndex, realmObjectSource.realmGet$is_chatHide());
        builder.addString(columnInfo.sentByIndex, realmObjectSource.realmGet$sentBy());
        builder.addString(columnInfo.chatMessageIndex, realmObjectSource.realmGet$chatMessage());
        builder.addString(columnInfo.senderIdIndex, realmObjectSource.realmGet$senderId());
        builder.addString(columnInfo.receiverIdIndex, realmObjectSource.realmGet$receiverId());
        builder.addString(columnInfo.metaInfoIndex, realmObjectSource.realmGet$metaInfo());
        builder.addString(columnInfo.isFinalIndex, realmObjectSource.realmGet$isFinal());
        builder.addString(columnInfo.editedDateIndex, realmObjectSource.realmGet$editedDate());

        // The link is resolved in schema order among the other columns; a null clears it.
        Userinfo userinfoObj = realmObjectSource.realmGet$userinfo();
        if (userinfoObj == null) {
            builder.addNull(columnInfo.userinfoIndex);
        } else {
            // A Userinfo handled earlier in this pass is linked as is.
            Userinfo cacheuserinfo = (Userinfo) cache.get(userinfoObj);
            if (cacheuserinfo != null) {
                builder.addObject(columnInfo.userinfoIndex, cacheuserinfo);
            } else {
                // Otherwise it is copied or updated with update forced to true, whatever flag the
                // outer call used.
                builder.addObject(columnInfo.userinfoIndex, com_galnevo_converge_dataset_UserinfoRealmProxy.copyOrUpdate(realm, (com_galnevo_converge_dataset_UserinfoRealmProxy.UserinfoColumnInfo) realm.getSchema().getColumnInfo(Userinfo.class), userinfoObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.assignedToIndex, realmObjectSource.realmGet$assignedTo());
        builder.addString(columnInfo.taskForIndex, realmObjectSource.realmGet$taskFor());
        builder.addString(columnInfo.messageToIndex, realmObjectSource.realmGet$messageTo());
        builder.addString(columnInfo.moduleIdIndex, realmObjectSource.realmGet$moduleId());
        builder.addString(columnInfo.subModuleIdIndex, realmObjectSource.realmGet$subModuleId());
        builder.addString(columnInfo.sopIdIndex, realmObjectSource.realmGet$sopId());
        builder.addString(columnInfo.lorNoIndex, realmObjectSource.realmGet$lorNo());
        builder.addString(columnInfo.moduleIndex, realmObjectSource.realmGet$module());
        builder.addString(columnInfo.attachment_titleIndex, realmObjectSource.realmGet$attachment_title());
        builder.addString(columnInfo.attachment_urlIndex, realmObjectSource.realmGet$attachment_url());
        builder.addString(columnInfo.file_infoIndex, realmObjectSource.realmGet$file_info());
        builder.addString(columnInfo.ceDoctypeIndex, realmObjectSource.realmGet$ceDoctype());
        builder.addString(columnInfo.university_idIndex, realmObjectSource.realmGet$university_id());
        builder.addString(columnInfo.universityIndex, realmObjectSource.realmGet$university());
        builder.addString(columnInfo.sop_doc_typeIndex, realmObjectSource.realmGet$sop_doc_type());
        builder.addString(columnInfo.student_idIndex, realmObjectSource.realmGet$student_id());
        builder.addString(columnInfo.is_exstudentIndex, realmObjectSource.realmGet$is_exstudent());
        builder.addString(columnInfo.up_voteIndex, realmObjectSource.realmGet$up_vote());
        builder.addString(columnInfo.answersIndex, realmObjectSource.realmGet$answers());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.statusnewIndex, realmObjectSource.realmGet$statusnew());
        builder.addString(columnInfo.attachmentFileJsonIndex, realmObjectSource.realmGet$attachmentFileJson());
        // Integer columns are staged with addInteger.
        builder.addInteger(columnInfo.serverStatusIndex, realmObjectSource.realmGet$serverStatus());
        builder.addInteger(columnInfo.chatDateIndex, realmObjectSource.realmGet$chatDate());
        builder.addString(columnInfo.fileDirIndex, realmObjectSource.realmGet$fileDir());
        builder.addString(columnInfo.fileObjectIndex, realmObjectSource.realmGet$fileObject());

        // Writes the staged values onto the existing row.
        builder.updateExistingObject();
        // Returns the managed target, not newObject.
        return realmObject;
    }

    /**
     * Renders each column as {name:value} inside "ChatDetailData = proxy[...]", writing null as
     * the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, e.g. one whose row was deleted, prints a fixed marker instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatDetailData = proxy[");
        stringBuilder.append("{id:");
        // Each getter runs twice per field, once to test for null and once to append.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskgridId:");
        stringBuilder.append(realmGet$taskgridId() != null ? realmGet$taskgridId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageId:");
        stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_chatHide:");
        stringBuilder.append(realmGet$is_chatHide() != null ? realmGet$is_chatHide() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentBy:");
        stringBuilder.append(realmGet$sentBy() != null ? realmGet$sentBy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatMessage:");
        stringBuilder.append(realmGet$chatMessage() != null ? realmGet$chatMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderId:");
        stringBuilder.append(realmGet$senderId() != null ? realmGet$senderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiverId:");
        stringBuilder.append(realmGet$receiverId() != null ? realmGet$receiverId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metaInfo:");
        stringBuilder.append(realmGet$metaInfo() != null ? realmGet$metaInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFinal:");
        stringBuilder.append(realmGet$isFinal() != null ? realmGet$isFinal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editedDate:");
        stringBuilder.append(realmGet$editedDate() != null ? realmGet$editedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userinfo:");
        // The link shows only the word Userinfo, not its contents, so printing does not descend
        // into linked objects.
        stringBuilder.append(realmGet$userinfo() != null ? "Userinfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedTo:");
        stringBuilder.append(realmGet$assignedTo() != null ? realmGet$assignedTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskFor:");
        stringBuilder.append(realmGet$taskFor() != null ? realmGet$taskFor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageTo:");
        stringBuilder.append(realmGet$messageTo() != null ? realmGet$messageTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleId:");
        stringBuilder.append(realmGet$moduleId() != null ? realmGet$moduleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subModuleId:");
        stringBuilder.append(realmGet$subModuleId() != null ? realmGet$subModuleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sopId:");
        stringBuilder.append(realmGet$sopId() != null ? realmGet$sopId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lorNo:");
        stringBuilder.append(realmGet$lorNo() != null ? realmGet$lorNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module:");
        stringBuilder.append(realmGet$module() != null ? realmGet$module() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachment_title:");
        stringBuilder.append(realmGet$attachment_title() != null ? realmGet$attachment_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachment_url:");
        stringBuilder.append(realmGet$attachment_url() != null ? realmGet$attachment_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_info:");
        stringBuilder.append(realmGet$file_info() != null ? realmGet$file_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ceDoctype:");
        stringBuilder.append(realmGet$ceDoctype() != null ? realmGet$ceDoctype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{university_id:");
        stringBuilder.append(realmGet$university_id() != null ? realmGet$university_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{university:");
        stringBuilder.append(realmGet$university() != null ? realmGet$university() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sop_doc_type:");
        stringBuilder.append(realmGet$sop_doc_type() != null ? realmGet$sop_doc_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{student_id:");
        stringBuilder.append(realmGet$student_id() != null ? realmGet$student_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_exstudent:");
        stringBuilder.append(realmGet$is_exstudent() != null ? realmGet$is_exstudent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{up_vote:");
        stringBuilder.append(realmGet$up_vote() != null ? realmGet$up_vote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{answers:");
        stringBuilder.append(realmGet$answers() != null ? realmGet$answers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusnew:");
        stringBuilder.append(realmGet$statusnew() != null ? realmGet$statusnew() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentFileJson:");
        stringBuilder.append(realmGet$attachmentFileJson() != null ? realmGet$attachmentFileJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverStatus:");
        // Integer columns are appended as numbers with no null check.
        stringBuilder.append(realmGet$serverStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatDate:");
        stringBuilder.append(realmGet$chatDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileDir:");
        stringBuilder.append(realmGet$fileDir() != null ? realmGet$fileDir() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileObject:");
        stringBuilder.append(realmGet$fileObject() != null ? realmGet$fileObject() : "null");
        stringBuilder.append("}");
        // Example output begins ChatDetailData = proxy[{id:m1},{taskgridId:null},...
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code and the other proxy classes access to the realm and row, e.g. the link
     * setters read a value's row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its contents: file path, table name and row
     * index, combined with the 17 and 31 scheme.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // The hash follows the row, so two proxies for one row hash alike.
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 contributes 5, while 4294967297 contributes
        // (int)(4294967297 ^ 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class and point at the same row index in the same
     * table of the same file; column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain ChatDetailData has a different class from the proxy, so it is not equal to one.
        if (o == null || getClass() != o.getClass()) return false;

        com_galnevo_converge_dataset_ChatDetailDataRealmProxy aChatDetailData = (com_galnevo_converge_dataset_ChatDetailDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChatDetailData.proxyState.getRealm$realm().getPath();
        // Path comparison allows null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChatDetailData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name match.
        if (proxyState.getRow$realm().getIndex() != aChatDetailData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
