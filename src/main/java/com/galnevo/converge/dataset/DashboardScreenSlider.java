package com.galnevo.converge.dataset;

import io.realm.RealmObject;

/** One entry of the dashboard's "slider" list, stored in Realm. */
public class DashboardScreenSlider extends RealmObject {
}
