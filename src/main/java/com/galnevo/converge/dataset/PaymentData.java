package com.galnevo.converge.dataset;

/**
 * The payment_data object of a booked event (MySeminarDetailData). No screen reads its fields.
 */
public class PaymentData {
}
