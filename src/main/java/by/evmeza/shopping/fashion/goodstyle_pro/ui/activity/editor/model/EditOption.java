/*
 * Describes one adjustable setting: an id, a label, an upper bound and a current value. Instances
 * come only from the nested builder. The builder's fields are copied once into the final id, max
 * and label, and value stays writable afterwards.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model;

public class EditOption {
    private final int id;
    private final int max;
    /**
     * This is the only mutable field, and setValue stores any int without comparing it to max.
     */
    private int value;
    private final String label;

    public EditOption(EditOptionBuilder builder){
        this.id = builder.id;
        this.value = builder.value;
        this.max = builder.max;
        this.label = builder.label;
    }

    public int getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Builder fields that are never set keep Java defaults, so a build with no setters yields id,
     * value and max of 0 and a null label.
     */
    public static class EditOptionBuilder {

        private int id;
        private int value;
        private int max;
        private String label;

        public EditOption build(){
            return new EditOption(this);
        }

        public EditOptionBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public EditOptionBuilder setMax(int max) {
            this.max = max;
            return this;
        }

        public EditOptionBuilder setValue(int value) {
            this.value = value;
            return this;
        }

        public EditOptionBuilder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
