package com.galnevo.converge.dataset;

/**
 * One required skill built from the module articles. No JSON annotations; it is filled by the
 * caller.
 */
public class Skills_Req_Model {

    String skill;

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
