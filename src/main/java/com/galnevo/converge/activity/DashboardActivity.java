package com.galnevo.converge.activity;

public class DashboardActivity extends BaseActivityNew {
}
