package com.galnevo.converge.dataset;

/**
 * A module a resource belongs to, as the resources listing sends it. No screen reads its fields.
 */
public class Module {
}
