package by.evmeza.shopping.fashion.goodstyle_pro.filter;

/**
 * Built only through LabelBuilder, because the constructor is private.
 */
public class Label {

    /**
     * private constructor : building using a builder
     *
     * @param builder Builder object
     */
    private Label(LabelBuilder builder) {
        String text = builder.text;
    }

    /**
     * Класс реализует паттерн "Строитель" для сущности {@link Label}
     */
    public static class LabelBuilder {

        /**
         * Текст
         */
        private String text;

        /**
         * Метод возвращает объект {@link Label}
         *
         * @return {@link Label}
         */
        public Label build() {
            // Each call creates a new Label from the builder's current text.
            return new Label(this);
        }

        /**
         * Метод устанавливает текст
         *
         * @param text текст, устанавливаемый в {@link Label}
         * @return {@link LabelBuilder}
         */
        public LabelBuilder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
