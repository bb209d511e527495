/*
 * Holds one response page of challenge records. The outer object carries only the data list. Each
 * row holds its start time and a nested challenge with its name, score text and type name, so
 * getting to a record's name takes two steps: row, then getChallenge.
 */
package com.jaldador.netword.bean;

import java.util.List;

/**
 * One page of the user's challenge records. The rows are under data; each carries the challenge
 * it belongs to.
 */
public class ChallengeRecordBean {


    /**
     * Nothing here gives it a default, so it stays null until it is set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as text, in whatever form the payload sends; nothing here parses it.
         */
        private String start_time;
        private ChallengeDTO challenge;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public ChallengeDTO getChallenge() {
            return challenge;
        }

        public void setChallenge(ChallengeDTO challenge) {
            this.challenge = challenge;
        }

        public static class ChallengeDTO {
            private String name;
            /**
             * Text, because it is put straight into a TextView.
             */
            private String challenge_score;
            /**
             * The type arrives as a display name rather than a numeric code.
             */
            private String type_name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getChallenge_score() {
                return challenge_score;
            }

            public void setChallenge_score(String challenge_score) {
                this.challenge_score = challenge_score;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
