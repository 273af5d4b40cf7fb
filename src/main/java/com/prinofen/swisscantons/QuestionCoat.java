package com.prinofen.swisscantons;

/**
 * A question of the coats quiz: the coat image only, no flag.
 */
public class QuestionCoat extends Question {

    public QuestionCoat(String question, String answer1, String answer2, String answer3, String answer4,
                        String image, String rightAnswer) {
        super(question, answer1, answer2, answer3, answer4, image, null, rightAnswer);
    }
}
