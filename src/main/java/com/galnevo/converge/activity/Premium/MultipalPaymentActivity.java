package com.galnevo.converge.activity.Premium;

public class MultipalPaymentActivity {
}
