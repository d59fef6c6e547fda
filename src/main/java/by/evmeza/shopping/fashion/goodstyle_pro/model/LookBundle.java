/*
 * Holds a list of timed entities that is replaced and read as a whole; getLooks returns the stored
 * list itself and is null until setLooks is called.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

import java.util.List;

public class LookBundle {
    private List<TimedEntity> looks;

    public List<TimedEntity> getLooks() {
        return looks;
    }

    public void setLooks(List<TimedEntity> looks) {
        this.looks = looks;
    }

    public void addLook(Look look) {

    }
}
