package com.galnevo.converge.dataset;

/**
 * Answer of the payment key request (getStripeSecKey). No screen reads it.
 */
public class MSGStripe {
}
