package com.brinetia.ui.view.text

private class DigitFilterLambda : Function1<String, String> {
    /**
     * For example, "1,234" becomes "1234", and input with no digits gives "". Unicode digits also
     * pass isDigit.
     */
    override fun invoke(formattedNumber: String): String {
        // filter out all non numbers to create a numeric string
        return buildString {
            formattedNumber.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
    }

}
