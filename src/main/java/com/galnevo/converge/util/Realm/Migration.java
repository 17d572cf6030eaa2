/*
 * Upgrades the stored Realm schema when the app opens a database written at an older version. A
 * database at version 0 gains a long "timestamp" field on Task, and every existing Task row gets 0
 * in it; other versions pass through unchanged.
 */
package com.galnevo.converge.util.Realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    public Migration() {
    }

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, final
    long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            schema.get("Task").addField("timestamp", long.class).transform(new
                    RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            int timestamp = 0;
                            obj.set("timestamp", timestamp);
                        }
                    });
        }
    }
}
