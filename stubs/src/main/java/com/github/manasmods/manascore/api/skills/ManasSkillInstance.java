// Stand-in for ManasCore: an entity's instance of a skill, toggled on or off.
package com.github.manasmods.manascore.api.skills;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private boolean toggled;

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }
}
