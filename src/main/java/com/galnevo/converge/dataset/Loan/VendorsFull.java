/*
 * Declares no fields, so any JSON parsed into it is dropped.
 */
package com.galnevo.converge.dataset.Loan;

public class VendorsFull {
}
