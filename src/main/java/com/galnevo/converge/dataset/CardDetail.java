package com.galnevo.converge.dataset;

public class CardDetail {
}
