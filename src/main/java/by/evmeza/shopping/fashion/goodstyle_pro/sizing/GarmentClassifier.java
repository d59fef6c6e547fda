/*
 * Sorts a free-text product category into garment kinds using case-sensitive substring tests for
 * Russian and English words. From that kind it derives a sizing flag, a numeric category index, a
 * gender-specific size code and a few yes/no groupings. Every method is a static function of its
 * arguments alone. The only shared data is the constant SIZE_CODES array: containsSizeCode scans
 * it, and its values are the same as the shoe codes getSizeCode returns. The longer methods test
 * the words in one fixed order and stop at the first hit, so a category that names two kinds is
 * classified by whichever is tested earlier, and a null category throws NullPointerException from
 * String.contains.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.sizing;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Gender;

/**
 * All members are static and there is no instance state, so calls need no setup and may come in
 * any order.
 */
public class GarmentClassifier {
    // Size codes of the shoe categories.
    private static final int[] SIZE_CODES = new int[]{45, 9, 60, 23};

    /**
     * Returns true for Body, Cardigans, Vests, Jackets, the jumper family (Jumpers, Sweaters,
     * Pullovers, Sweatshirts, Olympics) and Coats. Returns false for Tops, T-shirts, Shirts,
     * Tunics, Shorts, Skirts, Jeans, Pants, Overalls, Dresses, Polo neck jumpers, Shoes and
     * anything unmatched. Each nested if passes only while none of its words occur, and its else
     * branch returns the answer for that group, so the first group found decides the result.
     */
    public static boolean isSizedGarment(String category) {
        // Body is tested before everything else, so a category such as "Body Jeans" returns true
        // here even though a plain Jeans category returns false.
        if (category.contains("Боди") || category.contains("Body")) {
            return true;
        } else if (!category.contains("Топ") && !category.contains("Top") && !category.contains("Майки") && !category.contains("T-shirts")) {
            if (!category.contains("Рубашки") && !category.contains("Shirts") && !category.contains("Туники") && !category.contains("Tunics")) {
                if (!category.contains("Шорты") && !category.contains("Shorts") && !category.contains("Юбки") && !category.contains("Skirts")) {
                    if (!category.contains("Джинсы") && !category.contains("Jeans") && !category.contains("Брюки") && !category.contains("Pants")) {
                        if (!category.contains("Комбинезоны") && !category.contains("Overalls") && !category.contains("Платья") && !category.contains("Dresses")) {
                            // Cardigans, Vests and Jackets form the only pair group in this chain
                            // whose else branch returns true.
                            if (!category.contains("Кардиганы") && !category.contains("Cardigans") && !category.contains("Жилетки") && !category.contains("Vests") && !category.contains("Пиджаки") && !category.contains("Jackets")) {
                                // Polo neck jumpers must be handled before the jumper test below.
                                // Because contains is case-sensitive, "Polo neck jumpers" does not
                                // contain "Jumpers", but a category holding both words still
                                // returns false here because this test comes first.
                                if (category.contains("Водолазки") || category.contains("Polo neck jumpers")) {
                                    return false;
                                }

                                // Example: "Coats" passes every negated test above, is not a polo
                                // neck and matches here, so the result is true. "Shoes" also
                                // reaches this test, fails it and ends at the false below.
                                if (category.contains("Джемперы") || category.contains("Jumpers") || category.contains("Свитеры") || category.contains("Свитера") || category.contains("Sweaters") || category.contains("Пуловеры") || category.contains("Pullovers") || category.contains("Толстовки") || category.contains("Sweatshirts") || category.contains("Олимпийки") || category.contains("Olympics") || category.contains("Верхняя") || category.contains("Coats")) {
                                    return true;
                                }

                                if (!category.contains("Обувь") && category.contains("Shoes")) {
                                }

                                // Reached by Shoes and by any category containing none of the
                                // listed words, for example an empty string.
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Applies the same Body test that isSizedGarment, getSizeCode and getCategoryIndex run first.
     * A true result here therefore means isSizedGarment returns true, getCategoryIndex returns 1
     * and getSizeCode takes its Body branch.
     */
    public static boolean isBodysuit(String category) {
        return category.contains("Боди") || category.contains("Body");
    }

    /**
     * True when the Russian dress word occurs anywhere in the category. The match is a
     * case-sensitive substring search, like the tests in the other methods.
     */
    public static boolean isDress(String category) {
        return category.contains("Платья");
    }

    // Returns the size code for the category and gender, or 0 if there is none.
    public static int getSizeCode(String category, Gender gender) {
        // Each branch chooses a garment kind and then compares the gender against the enum
        // constants with ==. A gender with no case in that branch falls out of the whole
        // if/else-if chain to the final return 0, and so does a null gender or a category matching
        // no word. Example: "Body" with MALE enters this branch, skips both gender tests and
        // returns 0.
        if (category.contains("Боди") || category.contains("Body")) {
            if (gender == Gender.FEMALE) {
                return 14;
            }

            if (gender == Gender.GIRL) {
                return 35;
            }
        } else if (category.contains("Майки") || category.contains("T-shirts")) {
            if (gender == Gender.FEMALE) {
                return 22;
            }

            if (gender == Gender.MALE) {
                return 59;
            }

            if (gender == Gender.BOY) {
                return 8;
            }

            if (gender == Gender.GIRL) {
                return 44;
            }
        } else if (!category.contains("Рубашки") && !category.contains("Shirts")) {
            if (!category.contains("Туники") && !category.contains("Tunics")) {
                if (!category.contains("Шорты") && !category.contains("Shorts")) {
                    if (!category.contains("Юбки") && !category.contains("Skirts")) {
                        // Example: "Jeans" with BOY passes the Shirts through Skirts tests, fails
                        // this test and jumps to the Jeans else branch, which returns 4 for BOY.
                        if (!category.contains("Джинсы") && !category.contains("Jeans")) {
                            if (!category.contains("Брюки") && !category.contains("Pants")) {
                                if (!category.contains("Комбинезоны") && !category.contains("Overalls")) {
                                    if (!category.contains("Платья") && !category.contains("Dresses")) {
                                        if (!category.contains("Кардиганы") && !category.contains("Cardigans")) {
                                            if (!category.contains("Жилетки") && !category.contains("Vests")) {
                                                if (!category.contains("Пиджаки") && !category.contains("Jackets")) {
                                                    if (!category.contains("Водолазки") && !category.contains("Polo neck jumpers")) {
                                                        if (!category.contains("Джемперы") && !category.contains("Jumpers")) {
                                                            // Sweaters is the only kind here with two Russian
                                                            // spellings, and either one matches.
                                                            if (!category.contains("Свитеры") && !category.contains("Свитера") && !category.contains("Sweaters")) {
                                                                if (!category.contains("Пуловеры") && !category.contains("Pullovers")) {
                                                                    if (!category.contains("Толстовки") && !category.contains("Sweatshirts")) {
                                                                        if (!category.contains("Олимпийки") && !category.contains("Olympics")) {
                                                                            if (!category.contains("Верхняя") && !category.contains("Coats")) {
                                                                                // Shoes is the innermost kind and the only one
                                                                                // tested positively. Its four results are exactly
                                                                                // the values in SIZE_CODES and are returned by no
                                                                                // other branch, so containsSizeCode(getSizeCode(c,
                                                                                // g)) is true only when this branch produced the
                                                                                // code.
                                                                                if (category.contains("Обувь") || category.contains("Shoes")) {
                                                                                    if (gender == Gender.FEMALE) {
                                                                                        return 23;
                                                                                    }

                                                                                    if (gender == Gender.MALE) {
                                                                                        return 60;
                                                                                    }

                                                                                    if (gender == Gender.BOY) {
                                                                                        return 9;
                                                                                    }

                                                                                    if (gender == Gender.GIRL) {
                                                                                        return 45;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Coats branch, with a code for each of the four
                                                                                // genders, unlike the Sweatshirts, Pullovers and
                                                                                // Sweaters branches below.
                                                                                if (gender == Gender.FEMALE) {
                                                                                    return 16;
                                                                                }

                                                                                if (gender == Gender.MALE) {
                                                                                    return 52;
                                                                                }

                                                                                if (gender == Gender.BOY) {
                                                                                    return 2;
                                                                                }

                                                                                if (gender == Gender.GIRL) {
                                                                                    return 37;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            if (gender == Gender.FEMALE) {
                                                                                return 24;
                                                                            }

                                                                            if (gender == Gender.MALE) {
                                                                                return 61;
                                                                            }

                                                                            if (gender == Gender.BOY) {
                                                                                return 10;
                                                                            }

                                                                            if (gender == Gender.GIRL) {
                                                                                return 46;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Sweatshirts has codes only for FEMALE and MALE.
                                                                        // BOY and GIRL fall through to return 0.
                                                                        if (gender == Gender.FEMALE) {
                                                                            return 31;
                                                                        }

                                                                        if (gender == Gender.MALE) {
                                                                            return 66;
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Pullovers has codes only for FEMALE and MALE. Any
                                                                    // other gender reaches return 0.
                                                                    if (gender == Gender.FEMALE) {
                                                                        return 27;
                                                                    }

                                                                    if (gender == Gender.MALE) {
                                                                        return 63;
                                                                    }
                                                                }
                                                            } else {
                                                                // Sweaters has codes only for FEMALE and MALE. Any
                                                                // other gender reaches return 0.
                                                                if (gender == Gender.FEMALE) {
                                                                    return 30;
                                                                }

                                                                if (gender == Gender.MALE) {
                                                                    return 65;
                                                                }
                                                            }
                                                        } else {
                                                            // Jumpers has no BOY case, so BOY gets 0 while the
                                                            // other three genders get codes.
                                                            if (gender == Gender.FEMALE) {
                                                                return 18;
                                                            }

                                                            if (gender == Gender.MALE) {
                                                                return 54;
                                                            }

                                                            if (gender == Gender.GIRL) {
                                                                return 39;
                                                            }
                                                        }
                                                    } else {
                                                        if (gender == Gender.FEMALE) {
                                                            return 17;
                                                        }

                                                        if (gender == Gender.MALE) {
                                                            return 53;
                                                        }

                                                        if (gender == Gender.BOY) {
                                                            return 3;
                                                        }

                                                        if (gender == Gender.GIRL) {
                                                            return 38;
                                                        }
                                                    }
                                                } else {
                                                    // Jackets has codes only for FEMALE and MALE. Any
                                                    // other gender reaches return 0.
                                                    if (gender == Gender.FEMALE) {
                                                        return 25;
                                                    }

                                                    if (gender == Gender.MALE) {
                                                        return 62;
                                                    }
                                                }
                                            } else {
                                                if (gender == Gender.FEMALE) {
                                                    return 20;
                                                }

                                                if (gender == Gender.MALE) {
                                                    return 56;
                                                }

                                                if (gender == Gender.BOY) {
                                                    return 5;
                                                }

                                                if (gender == Gender.GIRL) {
                                                    return 41;
                                                }
                                            }
                                        } else {
                                            if (gender == Gender.FEMALE) {
                                                return 21;
                                            }

                                            if (gender == Gender.MALE) {
                                                return 57;
                                            }

                                            if (gender == Gender.BOY) {
                                                return 6;
                                            }

                                            if (gender == Gender.GIRL) {
                                                return 42;
                                            }
                                        }
                                    } else {
                                        // Dresses has codes only for FEMALE and GIRL. MALE and BOY
                                        // get 0.
                                        if (gender == Gender.FEMALE) {
                                            return 26;
                                        }

                                        if (gender == Gender.GIRL) {
                                            return 47;
                                        }
                                    }
                                } else {
                                    // Overalls has no FEMALE case, so FEMALE gets 0.
                                    if (gender == Gender.MALE) {
                                        return 58;
                                    }

                                    if (gender == Gender.BOY) {
                                        return 7;
                                    }

                                    if (gender == Gender.GIRL) {
                                        return 35;
                                    }
                                }
                            } else {
                                if (gender == Gender.FEMALE) {
                                    return 15;
                                }

                                if (gender == Gender.MALE) {
                                    return 51;
                                }

                                if (gender == Gender.BOY) {
                                    return 1;
                                }

                                if (gender == Gender.GIRL) {
                                    return 36;
                                }
                            }
                        } else {
                            if (gender == Gender.FEMALE) {
                                return 19;
                            }

                            if (gender == Gender.MALE) {
                                return 55;
                            }

                            if (gender == Gender.BOY) {
                                return 4;
                            }

                            if (gender == Gender.GIRL) {
                                return 40;
                            }
                        }
                    } else {
                        // Skirts has codes only for FEMALE and GIRL. MALE and BOY get 0.
                        if (gender == Gender.FEMALE) {
                            return 34;
                        }

                        if (gender == Gender.GIRL) {
                            return 50;
                        }
                    }
                } else {
                    if (gender == Gender.FEMALE) {
                        return 33;
                    }

                    if (gender == Gender.MALE) {
                        return 67;
                    }

                    if (gender == Gender.BOY) {
                        return 13;
                    }

                    if (gender == Gender.GIRL) {
                        return 49;
                    }
                }
            } else {
                Gender unusedGender = Gender.FEMALE;
            }
        } else {
            // Shirts branch, entered when the category contains "Shirts" (and not "Body" or
            // "T-shirts"). FEMALE, MALE and BOY get codes here, and any other gender returns 0.
            if (gender == Gender.FEMALE) {
                return 28;
            }

            if (gender == Gender.MALE) {
                return 64;
            }

            if (gender == Gender.BOY) {
                return 11;
            }

            Gender unusedGender = Gender.GIRL;
        }

        // Fallback for every unmatched category and for any kind with no code for the given
        // gender. No branch returns 0 as a code, so this value can only mean that no code was
        // found.
        return 0;
    }

    /**
     * Maps the category to an index using the same test order, with Top added second. The indexes
     * are Body 1, Top 2, T-shirts 3, Shirts 4, Tunics 5, Shorts 6, Skirts 7, Jeans 8, Pants 9,
     * Overalls 10, Dresses 11, Cardigans 12, Vests 13, Jackets 14, Polo neck jumpers 15, Jumpers
     * 16, Sweaters 17, Pullovers 18, Sweatshirts 19, Olympics 20, Coats 21, Shoes 22, and 25 when
     * nothing matches. The values 23 and 24 are never returned.
     */
    public static int getCategoryIndex(String category) {
        if (!category.contains("Боди") && !category.contains("Body")) {
            // Top is tested second, so a category containing "Top" anywhere, such as "Top Jeans",
            // gets 2 rather than 8.
            if (!category.contains("Топ") && !category.contains("Top")) {
                if (!category.contains("Майки") && !category.contains("T-shirts")) {
                    if (!category.contains("Рубашки") && !category.contains("Shirts")) {
                        if (!category.contains("Туники") && !category.contains("Tunics")) {
                            if (!category.contains("Шорты") && !category.contains("Shorts")) {
                                if (!category.contains("Юбки") && !category.contains("Skirts")) {
                                    if (!category.contains("Джинсы") && !category.contains("Jeans")) {
                                        if (!category.contains("Брюки") && !category.contains("Pants")) {
                                            if (!category.contains("Комбинезоны") && !category.contains("Overalls")) {
                                                if (!category.contains("Платья") && !category.contains("Dresses")) {
                                                    if (!category.contains("Кардиганы") && !category.contains("Cardigans")) {
                                                        if (!category.contains("Жилетки") && !category.contains("Vests")) {
                                                            if (!category.contains("Пиджаки") && !category.contains("Jackets")) {
                                                                if (!category.contains("Водолазки") && !category.contains("Polo neck jumpers")) {
                                                                    if (!category.contains("Джемперы") && !category.contains("Jumpers")) {
                                                                        if (!category.contains("Свитеры") && !category.contains("Свитера") && !category.contains("Sweaters")) {
                                                                            if (!category.contains("Пуловеры") && !category.contains("Pullovers")) {
                                                                                if (!category.contains("Толстовки") && !category.contains("Sweatshirts")) {
                                                                                    if (!category.contains("Олимпийки") && !category.contains("Olympics")) {
                                                                                        if (!category.contains("Верхняя") && !category.contains("Coats")) {
                                                                                            if (!category.contains("Обувь") && !category.contains("Shoes")) {
                                                                                                // No listed word occurs. An empty string, for
                                                                                                // example, ends here with 25.
                                                                                                return 25;
                                                                                            } else {
                                                                                                return 22;
                                                                                            }
                                                                                        } else {
                                                                                            return 21;
                                                                                        }
                                                                                    } else {
                                                                                        return 20;
                                                                                    }
                                                                                } else {
                                                                                    return 19;
                                                                                }
                                                                            } else {
                                                                                return 18;
                                                                            }
                                                                        } else {
                                                                            return 17;
                                                                        }
                                                                    } else {
                                                                        return 16;
                                                                    }
                                                                } else {
                                                                    return 15;
                                                                }
                                                            } else {
                                                                return 14;
                                                            }
                                                        } else {
                                                            return 13;
                                                        }
                                                    } else {
                                                        return 12;
                                                    }
                                                } else {
                                                    return 11;
                                                }
                                            } else {
                                                return 10;
                                            }
                                        } else {
                                            return 9;
                                        }
                                    } else {
                                        return 8;
                                    }
                                } else {
                                    return 7;
                                }
                            } else {
                                return 6;
                            }
                        } else {
                            return 5;
                        }
                    } else {
                        return 4;
                    }
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Uses the same words as the innermost Shoes checks elsewhere but without the earlier
     * exclusions. So "Jeans Shoes" is true here, while getCategoryIndex gives it 8.
     */
    public static boolean isShoes(String category) {
        return category.contains("Обувь") || category.contains("Shoes");
    }

    /**
     * Groups T-shirts, Shirts and Body. Because the match is by case-sensitive substring and
     * "T-shirts" has a lowercase s, T-shirts needs its own test and is not caught by "Shirts".
     */
    public static boolean isShirt(String category) {
        return category.contains("Майки") || category.contains("T-shirts") || category.contains("Рубашки") || category.contains("Shirts") || category.contains("Боди") || category.contains("Body");
    }

    /**
     * Scans the four SIZE_CODES entries in order and returns at the first equal value. An input of
     * 0, the "no code" result of getSizeCode, always gives false.
     */
    public static boolean containsSizeCode(int sizeCode) {
        int[] codes = SIZE_CODES;
        int length = codes.length;

        for (int index = 0; index < length; ++index) {
            int code = codes[index];
            if (code == sizeCode) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same pair order as isSizedGarment but gives different outcomes. Returns false
     * for Body, Tops, T-shirts, Shirts, Tunics, Shorts, Skirts, Jeans, Pants, Overalls, Cardigans
     * and Polo neck jumpers. Returns true for Dresses, Vests and Jackets. Otherwise it returns
     * true only if a jumper-family word, Coats or Shoes occurs.
     */
    public static boolean isSweater(String category) {
        if (!category.contains("Боди") && !category.contains("Body")) {
            if (!category.contains("Топ") && !category.contains("Top") && !category.contains("Майки") && !category.contains("T-shirts")) {
                if (!category.contains("Рубашки") && !category.contains("Shirts") && !category.contains("Туники") && !category.contains("Tunics")) {
                    if (!category.contains("Шорты") && !category.contains("Shorts") && !category.contains("Юбки") && !category.contains("Skirts")) {
                        if (!category.contains("Джинсы") && !category.contains("Jeans") && !category.contains("Брюки") && !category.contains("Pants")) {
                            if (!category.contains("Комбинезоны") && !category.contains("Overalls")) {
                                if (!category.contains("Платья") && !category.contains("Dresses")) {
                                    if (!category.contains("Кардиганы") && !category.contains("Cardigans")) {
                                        if (!category.contains("Жилетки") && !category.contains("Vests") && !category.contains("Пиджаки") && !category.contains("Jackets")) {
                                            if (!category.contains("Водолазки") && !category.contains("Polo neck jumpers")) {
                                                // Example: "Shoes" passes every exclusion above and
                                                // matches the last pair, so the result is true. An
                                                // empty or unmatched category makes every term false
                                                // and gives false.
                                                return category.contains("Джемперы") || category.contains("Jumpers") || category.contains("Свитеры") || category.contains("Свитера") || category.contains("Sweaters") || category.contains("Пуловеры") || category.contains("Pullovers") || category.contains("Толстовки") || category.contains("Sweatshirts") || category.contains("Олимпийки") || category.contains("Olympics") || category.contains("Верхняя") || category.contains("Coats") || category.contains("Обувь") || category.contains("Shoes");
                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return true;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return true;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
