package com.galnevo.converge.appointments;

import com.galnevo.converge.AppTestBase;

/** The shared test base, under the name this part's tests use. */
public abstract class PartTest extends AppTestBase {
}
