package com.galnevo.converge.adapter;

public class SWOTSubject {
}
