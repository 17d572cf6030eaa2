package com.galnevo.converge.dataset.Premium;

public class PaymentSuccessFull {
}
