package com.galnevo.converge.dataset;

/**
 * Answer of the payment key request.
 */
public class MSGStripe {

}
