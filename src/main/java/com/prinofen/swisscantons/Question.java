package com.prinofen.swisscantons;

/**
 * One quiz question: the text, four answers, the image names looked up as drawables and the
 * answer that counts as right.
 */
public class Question {
    public String question, answer1, answer2, answer3, answer4, image, flagImage, rightAnswer;

    public Question(String question, String answer1, String answer2, String answer3, String answer4,
                    String image, String flagImage, String rightAnswer) {
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.image = image;
        this.flagImage = flagImage;
        this.rightAnswer = rightAnswer;
    }
}
