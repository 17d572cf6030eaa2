package com.galnevo.converge.dataset.Group;

public class GroupExploreFull {
}
