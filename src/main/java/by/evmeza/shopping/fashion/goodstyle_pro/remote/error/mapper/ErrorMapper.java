/*
 * Wraps the error text of an ErrorResponse in a Label built through its builder, so the text can
 * be shown as a label.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.remote.error.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.remote.error.ErrorResponse;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.Label;

public class ErrorMapper  {

    public Label convert(ErrorResponse from) {

        Label.LabelBuilder labelBuilder = new Label.LabelBuilder();
        labelBuilder.setText(from.error);
        return labelBuilder.build();
    }
}
