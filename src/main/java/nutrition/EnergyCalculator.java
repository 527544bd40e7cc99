/*
 * Turns a profile held in public fields (stage, age, sex, subgroup, weight, height and activity
 * level) into recommended ranges. Each range comes back as a new double array holding a lower and
 * an upper bound, or as nine such pairs for the weight-scaled table. Many range methods walk a
 * fixed chain of if checks and return at the first match: sex-1 subgroup overrides first, then
 * stage 8 age bands, then stage 9 age and sex bands, and a {0, 0} fallback when nothing matches.
 * energyBounds estimates energy from the same fields, and the carbohydrate, lipid and sugar share
 * methods scale its pair into grams or calories. Callers must set the fields before asking; every
 * method is synchronized on the instance, and the nested energyBounds calls re-enter the same
 * monitor.
 */
package nutrition;

import com.food.med.MainActivity;
import com.food.med.R;

/**
 * There is no explicit constructor, so a new instance starts with every field at zero. Stage 0
 * matches no stage band, and sex 0 with subgroup 0 matches no override, so many range methods
 * return {0, 0} until the fields are set. The constant methods and the always-returning stage 9
 * block in carbohydrateRange are the exceptions to watch for.
 */
public final class EnergyCalculator {

    /**
     * Age is compared against whole-number bands such as 4..8 and 9..13, so a fractional age such
     * as 3.5 or 8.5 falls between bands and reaches the {0, 0} fallback. The activity level is
     * compared in bands from 1.0 to 2.5, and weight feeds linear terms.
     */
    public float age, activityLevel, weight;
    /**
     * sex is compared with 0 and 1, and subgroup with two sets, {3, 4, 5, 11} and {6, 7}. A
     * subgroup only changes a result when sex is 1. A sex value other than 0 or 1 skips the
     * sex-split blocks, and in many methods it ends at {0, 0} once the age passes the bands shared
     * by both sexes.
     */
    public int sex, subgroup;
    /**
     * Only 8 and 9 select bands. Any other stage leaves just the sex-1 subgroup branches (many of
     * which have no stage test) and the constant methods, and energyBounds returns about -1 for
     * it.
     */
    public int stage;
    /**
     * Height in centimetres; energyBounds divides it by 100 to use it in metres.
     */
    public float height;

    /**
     * The four sex-1 subgroup branches give a lower bound equal to base, because delta times 0.0f
     * adds nothing, and a fixed upper bound of 30 or 35. For example, age 16 with subgroup 6 gives
     * {17, 30}. Stage 9 child bands return {base, base + delta}, so ages 4..8 give {8, 15}.
     */
    public synchronized double[] riboflavinRange() {
        // These subgroup branches carry no stage test, so a sex-1 subgroup member at stage 8 also
        // gets the 30 or 35 upper bound here instead of a stage 8 pair.
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 18.0f, delta = 12.0f;
            return new double[]{base + delta * 0.0f, 30.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 17.0f, delta = 13.0f;
            return new double[]{base + delta * 0.0f, 30.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 18.0f, delta = 17.0f;
            return new double[]{base + delta * 0.0f, 35.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 17.0f, delta = 18.0f;
            return new double[]{base + delta * 0.0f, 35.0};
        }

        // The stage 8 bands are 0..6 and 7..12, with an upper bound about one percent above the
        // lower one, such as 2.0 and 2.02f. A stage 8 age of 6.5 or above 12 fails both tests,
        // skips the stage 9 block and reaches {0, 0}.
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{2.0, 2.02f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{4.0, 4.04f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 6.0f, delta = 4.0f;
                return new double[]{base + delta * 0.0f, base + delta};
            } else if (age >= 4 && age <= 8) {
                final double base = 8.0f, delta = 7.0f;
                return new double[]{base + delta * 0.0f, base + delta};
            } else if (age >= 9 && age <= 13) {
                final double base = 12.0f, delta = 8.0f;
                return new double[]{base + delta * 0.0f, base + delta};
            }

            // From age 14 the bands split by sex, and a sex value other than 0 or 1 passes both
            // blocks and returns {0, 0}. For sex 0 from 19, Math.max compares two equal terms, so
            // the lower bound is 16 and the upper is the literal 35.
            if (sex == 0) {
                if (age >= 14 && age <= 18) {
                    final double base = 16.0f, delta = 14.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 19) {
                    final double base = 16.0f, delta = 19.0f;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 35.0};
                }
            }

            // The four bands from age 19 all give {14, 35}, since base 14 plus delta 21 is 35.
            // They are separate branches, so changing the numbers in one leaves the other age
            // spans as they are.
            if (sex == 1) {
                if (age >= 14 && age <= 18) {
                    final double base = 14.0f, delta = 16.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 19 && age <= 30) {
                    final double base = 14.0f, delta = 21.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 31 && age <= 50) {
                    final double base = 14.0f, delta = 21.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 51 && age <= 70) {
                    final double base = 14.0f, delta = 21.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 71) {
                    final double base = 14.0f, delta = 21.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                }
            }
        }

        // A stage 9 age below 1 lands here, because it matches none of the bands from 1 upward and
        // no sex branch accepts it.
        return new double[]{0.0, 0.0};
    }

    /**
     * The sex-1 subgroup branches have no age or stage test, so they win at any age. Subgroup 7
     * gives {2.8, about 2.828}: the upper bound is the lower times 1.01f, and that float widened
     * to double is just under 1.01.
     */
    public synchronized double[] fatRange() {
        if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{2.6, 2.6 * 1.01f};
        } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{2.8, 2.8 * 1.01f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.4, 0.4 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.5, 0.5 * 1.01f};
            }
        }

        // Stage 9 uses four bands with no sex split, and the last is open from 14. Any stage 9 age
        // of 14 or more outside the subgroup sets therefore gives {2.4, about 2.424}, whatever the
        // sex value.
        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{0.9, 0.9 * 1.01f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{1.2, 1.2 * 1.01f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{1.8, 1.8 * 1.01f};
            } else if (age >= 14) {
                return new double[]{2.4, 2.4 * 1.01f};
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * Reads no field and builds a fresh {0, 1000} array on each call, so a caller that changes the
     * returned array does not affect later calls.
     */
    public synchronized double[] fiberRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Both subgroup sets share one branch here. The age tests stop at 50, so a sex-1 subgroup
     * member aged 51 or more falls through to the ordinary bands; for example, stage 9 age 60
     * gives {1200, 2000}.
     */
    public synchronized double[] calciumRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5
                || subgroup == 6 || subgroup == 7)) {
            // delta times 0.0f adds nothing, so the lower bound is base, and base plus delta
            // equals the literal upper bound: 1300 + 1700 = 3000.
            final double base = 1300.0, delta = 1700.0;
            return new double[]{base + delta * 0.0f, 3000.0};
        }

        if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11
                || subgroup == 5 || subgroup == 6 || subgroup == 7)) {
            final double base = 1000.0, delta = 1500.0;
            return new double[]{base + delta * 0.0f, 2500.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                final double base = 200.0, delta = 800.0;
                return new double[]{base + delta * 0.0f, 1000.0};
            } else if (age >= 7 && age <= 12) {
                final double base = 260.0, delta = 1240.0;
                return new double[]{base + delta * 0.0f, 1500.0};
            }
        }

        // Stage 9 has no sex split here. The bands 9..13 and 14..18 both return {1300, 3000}, and
        // 51..70 and 71 up both return {1200, 2000}.
        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 700.0, delta = 1800.0;
                return new double[]{base + delta * 0.0f, 2500.0};
            } else if (age >= 4 && age <= 8) {
                final double base = 1000.0, delta = 1500.0;
                return new double[]{base + delta * 0.0f, 2500.0};
            } else if (age >= 9 && age <= 13) {
                final double base = 1300.0, delta = 1700.0;
                return new double[]{base + delta * 0.0f, 3000.0};
            } else if (age >= 14 && age <= 18) {
                final double base = 1300.0, delta = 1700.0;
                return new double[]{base + delta * 0.0f, 3000.0};
            } else if (age >= 19 && age <= 50) {
                final double base = 1000.0, delta = 1500.0;
                return new double[]{base + delta * 0.0f, 2500.0};
            } else if (age >= 51 && age <= 70) {
                final double base = 1200.0, delta = 800.0;
                return new double[]{base + delta * 0.0f, 2000.0};
            } else if (age >= 71) {
                final double base = 1200.0, delta = 800.0;
                return new double[]{base + delta * 0.0f, 2000.0};
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * Like fiberRange, returns a constant {0, 1000} whatever the profile holds.
     */
    public synchronized double[] ironRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Returns a constant {0, 1000} built anew on each call, independent of every field.
     */
    public synchronized double[] zincRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Every match pairs a lower bound chosen by band with a fixed upper bound of 40 or 45. The
     * adult subgroup branches stop at 50, so subgroup 6 at age 55, stage 9, gets the plain {8, 45}
     * instead of {9, 45}.
     */
    public synchronized double[] copperRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{27.0, 45.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{10.0, 45.0};
        }

        if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            // 27.0f and 9.0f are float literals widened to double; both are exact in float, so
            // they equal 27.0 and 9.0.
            return new double[]{27.0f, 45.0};
        } else if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{9.0f, 45.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.27, 40.0};
            } else if (age >= 7 && age <= 12) {
                return new double[]{11.0, 40.0};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{7.0, 40.0};
            } else if (age >= 4 && age <= 8) {
                return new double[]{10.0, 40.0};
            } else if (age >= 9 && age <= 13) {
                return new double[]{8.0, 40.0};
            } else if (age >= 14 && age <= 18) {
                // At 14..18 and 19..50 the pair depends on sex. A sex value other than 0 or 1
                // matches neither inner if, the else-if chain ends, and control drops to the {0,
                // 0} return.
                if (sex == 0) {
                    return new double[]{11.0, 45.0};
                } else if (sex == 1) {
                    return new double[]{15.0, 45.0};
                }
            } else if (age >= 19 && age <= 50) {
                if (sex == 0) {
                    return new double[]{8.0, 45.0};
                } else if (sex == 1) {
                    return new double[]{18.0f, 45.0};
                }
            } else if (age >= 51 && age <= 70) {
                return new double[]{8.0, 45.0};
            } else if (age >= 71) {
                return new double[]{8.0, 45.0};
            }
        }

        return new double[]{0.0, 0.0};

    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] manganeseRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Returns a constant {0, 10}, a narrower upper bound than the other constant methods. Unlike
     * seleniumMicrogramRange, it reads no field.
     */
    public synchronized double[] seleniumRange() {
        return new double[]{0.0, 10.0};
    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] chromiumRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * The subgroup branches split at 18 and 19 with no upper age limit. Within them, base plus
     * delta equals the literal upper bound, for example 15 + 785 = 800, while the lower bound
     * stays at base.
     */
    public synchronized double[] potassiumRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 15.0f, delta = 785.0f;
            return new double[]{base + delta * 0.0f, 800.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 19.0f, delta = 781.0f;
            return new double[]{base + delta * 0.0f, 800.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 15.0f, delta = 985.0f;
            // Math.max of two identical expressions is just base, so this branch gives {15, 1000}.
            return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 1000.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 19.0f, delta = 981.0f;
            return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 1000.0};
        }

        // The stage 8 pairs follow the one-percent pattern: {4, 4.04f} and {5, 5.05f}, the float
        // literals widening to doubles near those values.
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{4.0, 4.04f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{5.0, 5.05f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 6.0f, delta = 194.0f;
                return new double[]{base + delta * 0.0f, 200.0};
            } else if (age >= 4 && age <= 8) {
                final double base = 7.0f, delta = 293.0f;
                return new double[]{base + delta * 0.0f, 300.0};
            } else if (age >= 9 && age <= 13) {
                final double base = 11.0f, delta = 589.0f;
                return new double[]{base + delta * 0.0f, 600.0};
            } else if (age >= 14 && age <= 18) {
                final double base = 15.0f, delta = 785.0f;
                return new double[]{base + delta * 0.0f, 800.0};
            } else if (age >= 19 && age <= 50) {
                // The three adult bands from 19 all return {15, 1000}, so only the age spans, not
                // the values, tell them apart.
                final double base = 15.0f, delta = 985.0f;
                return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 1000.0};
            } else if (age >= 51 && age <= 70) {
                final double base = 15.0f, delta = 985.0f;
                return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 1000.0};
            } else if (age >= 71) {
                final double base = 15.0f, delta = 985.0f;
                return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 1000.0};
            }
        }

        return new double[]{0.0, 0.0};


    }

    /**
     * Only under-19 subgroup branches exist here. A subgroup member aged 19 or more goes on to the
     * stage bands; for example, stage 9 age 30 gives {1500, 2300}, the same pair the subgroup
     * branches return.
     */
    public synchronized double[] sodiumRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 1500.0f, delta = 800.0f;
            return new double[]{base + delta * 0.0f, 2300.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 1500.0f, delta = 800.0f;
            return new double[]{base + delta * 0.0f, 2300.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{120.0, 121.2f};
            } else if (age >= 7 && age <= 12) {
                // The float literal 373.69998f widens to a double near 373.7, about one percent
                // above the lower bound of 370.
                return new double[]{370.0, 373.69998f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 1000.0f, delta = 500.0f;
                return new double[]{base + delta * 0.0f, 1500.0};
            } else if (age >= 4 && age <= 8) {
                final double base = 1200.0f, delta = 700.0f;
                return new double[]{base + delta * 0.0f, 1900.0};
            } else if (age >= 9 && age <= 13) {
                final double base = 1500.0f, delta = 700.0f;
                return new double[]{base + delta * 0.0f, 2200.0};
            } else if (age >= 14 && age <= 18) {
                final double base = 1500.0f, delta = 800.0f;
                return new double[]{base + delta * 0.0f, 2300.0};
            } else if (age >= 19 && age <= 50) {
                final double base = 1500.0f, delta = 800.0f;
                return new double[]{base + delta * 0.0f, 2300.0};
            } else if (age >= 51 && age <= 70) {
                // From 51 the lower bound drops to 1300, and from 71 to 1200, while delta grows so
                // that base plus delta stays at the literal upper bound of 2300.
                final double base = 1300.0f, delta = 1000.0f;
                return new double[]{base + delta * 0.0f, 2300.0};
            } else if (age >= 71) {
                final double base = 1200.0f, delta = 1100.0f;
                return new double[]{base + delta * 0.0f, 2300.0};
            }
        }

        return new double[]{0.0, 0.0};


    }

    /**
     * The subgroup branches have no age or stage test, and both give {5, 50}, the same as the
     * stage 9 bands up to 50. Only 51..70, with {10, 50}, and 71 up, with {15, 50}, differ; stage
     * 8 gives {5, 25}.
     */
    public synchronized double[] phosphorusRange() {
        if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{5.0, 50.0};
        } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{5.0, 50.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{5.0, 25.0};
            } else if (age >= 7 && age <= 12) {
                return new double[]{5.0, 25.0};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{5.0, 50.0};
            } else if (age >= 4 && age <= 8) {
                return new double[]{5.0, 50.0};
            } else if (age >= 9 && age <= 13) {
                return new double[]{5.0, 50.0};
            } else if (age >= 14 && age <= 18) {
                return new double[]{5.0, 50.0};
            } else if (age >= 19 && age <= 50) {
                return new double[]{5.0, 50.0};
            } else if (age >= 51 && age <= 70) {
                return new double[]{10.0, 50.0};
            } else if (age >= 71) {
                return new double[]{15.0, 50.0};
            }
        }

        return new double[]{0.0, 0.0};


    }

    /**
     * Returns a constant {0, 250} regardless of the profile.
     */
    public synchronized double[] magnesiumRange() {
        return new double[]{0.0, 250.0};
    }

    /**
     * The subgroup branches cover ages up to 18 and 19..50 only. From 51 a subgroup member gets
     * the stage 9 adult bands; for example, sex 1, subgroup 6, age 71 gives {700, 3000}.
     */
    public synchronized double[] vitaminB1Range() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 1250.0f, delta = 2250.0f;
            return new double[]{base + delta * 0.0f, 3500.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 1250.0f, delta = 2250.0f;
            return new double[]{base + delta * 0.0f, 3500.0};
        }

        if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 700.0f, delta = 2800.0f;
            return new double[]{base + delta * 0.0f, 3500.0};
        } else if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            // For subgroups 6 and 7 aged 19..50, 700 + 3300 = 4000, while subgroups 3, 4, 5 and 11
            // stop at 700 + 2800 = 3500.
            final double base = 700.0f, delta = 3300.0f;
            return new double[]{base + delta * 0.0f, 4000.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                // Both stage 8 upper bounds sit one percent above the lower: 101.0f over 100 and
                // 277.75f over 275, both exact in float.
                return new double[]{100.0, 101.0f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{275.0, 277.75f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 460.0f, delta = 2540.0f;
                return new double[]{base + delta * 0.0f, 3000.0};
            } else if (age >= 4 && age <= 8) {
                final double base = 500.0f, delta = 2500.0f;
                return new double[]{base + delta * 0.0f, 3000.0};
            } else if (age >= 9 && age <= 13) {
                final double base = 1250.0f, delta = 2750.0f;
                return new double[]{base + delta * 0.0f, 4000.0};
            } else if (age >= 14 && age <= 18) {
                final double base = 1250.0f, delta = 2750.0f;
                return new double[]{base + delta * 0.0f, 4000.0};
            } else if (age >= 19 && age <= 30) {
                final double base = 700.0f, delta = 3300.0f;
                return new double[]{base + delta * 0.0f, 4000.0};
            } else if (age >= 31 && age <= 50) {
                final double base = 700.0f, delta = 3300.0f;
                return new double[]{base + delta * 0.0f, 4000.0};
            } else if (age >= 51 && age <= 70) {
                final double base = 700.0f, delta = 3300.0f;
                return new double[]{base + delta * 0.0f, 4000.0};
            } else if (age >= 71) {
                // Only the band from 71 lowers the upper bound, to 700 + 2300 = 3000. Every other
                // stage 9 adult band reaches 4000.
                final double base = 700.0f, delta = 2300.0f;
                return new double[]{base + delta * 0.0f, 3000.0};
            }
        }

        return new double[]{0.0, 0.0};


    }

    /**
     * The subgroup branches have no age or stage test, so subgroup 6 returns {1.6, about 1.616}
     * even at stage 8. Every pair here sets the upper bound to the lower times 1.01f.
     */
    public synchronized double[] vitaminB2Range() {
        if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{1.4, 1.4 * 1.01f};
        } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{1.6, 1.6 * 1.01f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.3, 0.3 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.4, 0.4 * 1.01f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{0.5, 0.5 * 1.01f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{0.6, 0.6 * 1.01f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{0.9, 0.9 * 1.01f};
            }

            // The bands 19..50 and 50 up overlap at exactly 50; the else-if takes 19..50 first,
            // and both give the same pair. A fractional age such as 18.5 fits none of the three
            // and falls through.
            if (sex == 0) {
                if (age >= 14 && age <= 18) {
                    return new double[]{1.3, 1.3 * 1.01f};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{1.3, 1.3 * 1.01f};
                } else if (age >= 50) {
                    return new double[]{1.3, 1.3 * 1.01f};
                }
            }

            if (sex == 1) {
                if (age >= 14 && age <= 18) {
                    return new double[]{1.0, 1.0 * 1.01f};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{1.1, 1.1 * 1.01f};
                } else if (age >= 50) {
                    return new double[]{1.1, 1.1 * 1.01f};
                }
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * The sex 0 and sex 1 blocks hold the same pairs up to age 13. From 14 sex 1 gets a lower
     * bound of 2331 and sex 0 gets 2997, with the same upper bounds, 9324 and then 9990.
     */
    public synchronized double[] vitaminAIURange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            // The subgroup upper bounds, 9324 under 19 and 9990 from 19, match the upper bounds of
            // the stage 9 bands 14..18 and 19 up; only the lower bounds vary.
            return new double[]{2497.5, 9324.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{3996.0, 9324.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{2497.5, 9990.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{4329.0, 9990.0};
        }

        if (sex == 0) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{1332.0, 1998.0};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{1665.0, 1998.0};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    return new double[]{999.0, 1998.0};
                } else if (age >= 4 && age <= 8) {
                    return new double[]{1332.0, 2997.0};
                } else if (age >= 9 && age <= 13) {
                    return new double[]{1998.0, 5661.0};
                } else if (age >= 14 && age <= 18) {
                    return new double[]{2997.0, 9324.0};
                } else if (age >= 19) {
                    // base 2997 plus delta 6993 is 9990, and delta times 0.0f adds nothing, so
                    // this branch yields {2997, 9990}, the same form as the literal pairs around
                    // it.
                    final double base = 2997.0, delta = 6993.0;
                    return new double[]{base + delta * 0.0f, 9990.0};
                }
            } // stage 9 end
        } // sex 0 end

        if (sex == 1) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{1332.0, 1998.0};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{1665.0, 1998.0};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    return new double[]{999.0, 1998.0};
                } else if (age >= 4 && age <= 8) {
                    return new double[]{1332.0, 2997.0};
                } else if (age >= 9 && age <= 13) {
                    return new double[]{1998.0, 5661.0};
                } else if (age >= 14 && age <= 18) {
                    return new double[]{2331.0, 9324.0};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{2331.0, 9990.0};
                } else if (age >= 51 && age <= 70) {
                    return new double[]{2331.0, 9990.0};
                } else if (age >= 71) {
                    return new double[]{2331.0, 9990.0};
                }
            } // stage 9 end
        } // sex 1 end

        // Reached when sex is neither 0 nor 1, as well as for an unmatched stage or age, since
        // both blocks above are gated on sex.
        return new double[]{0.0, 0.0};

    }

    /**
     * The subgroup branches split only at 18 and 19, and both subgroup sets give the same pair:
     * {75, about 75.75} under 19 and {90, about 90.9} from 19.
     */
    public synchronized double[] vitaminARange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{75.0, 75.75f};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{75.0, 75.75f};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{90.0, 90.9f};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{90.0, 90.9f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{2.0, 2.0 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{2.5, 2.5 * 1.01f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{30.0, 30.3f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{55.0, 55.55f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{60.0, 60.6f};
            } else if (age >= 14 && age <= 18) {
                return new double[]{75.0, 75.75f};
            }

            // From 19 sex 0 gets {120, about 121.2} and sex 1 gets {90, about 90.9}. Any other sex
            // value passes both tests and reaches {0, 0}.
            if (sex == 0 && age >= 19) {
                return new double[]{120.0, 121.2f};
            }

            if (sex == 1 && age >= 19) {
                return new double[]{90.0, 90.9f};
            }
        }

        return new double[]{0.0, 0.0};

    }

    /**
     * The sex 0 and sex 1 blocks below hold the same bands, so sex changes the result only through
     * the subgroup branches above them. A sex value other than 0 or 1 skips both blocks and
     * returns {0, 0}.
     */
    public synchronized double[] folateRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 600.0, delta = 200.0;
            // delta times 0.0f adds nothing, so the lower bound is 600; base plus delta gives the
            // literal upper bound, 600 + 200 = 800.
            return new double[]{base + delta * 0.0f, 800.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 500.0, delta = 300.0;
            return new double[]{base + delta * 0.0f, 800.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 600.0, delta = 400.0;
            return new double[]{base + delta * 0.0f, 1000.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 500.0, delta = 500.0;
            return new double[]{base + delta * 0.0f, 1000.0};
        }

        if (sex == 0) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    // 65.65f and 80.8f widen to doubles close to one percent above 65 and 80.
                    return new double[]{65.0, 65.65f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{80.0, 80.8f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 150.0, delta = 150.0;
                    return new double[]{base + delta * 0.0f, 300.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 200.0, delta = 200.0;
                    return new double[]{base + delta * 0.0f, 400.0};
                } else if (age >= 9 && age <= 13) {
                    final double base = 300.0, delta = 300.0;
                    return new double[]{base + delta * 0.0f, 600.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 400.0, delta = 400.0;
                    return new double[]{base + delta * 0.0f, 800.0};
                } else if (age >= 19 && age <= 50) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                } else if (age >= 51 && age <= 70) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                } else if (age >= 71) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                }
            } // stage 9 end
        } // sex 0 end

        if (sex == 1) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{65.0, 65.65f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{80.0, 80.8f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 150.0, delta = 150.0;
                    return new double[]{base + delta * 0.0f, 300.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 200.0, delta = 200.0;
                    return new double[]{base + delta * 0.0f, 400.0};
                } else if (age >= 9 && age <= 13) {
                    final double base = 300.0, delta = 300.0;
                    return new double[]{base + delta * 0.0f, 600.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 400.0, delta = 400.0;
                    return new double[]{base + delta * 0.0f, 800.0};
                } else if (age >= 19 && age <= 50) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                } else if (age >= 51 && age <= 70) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                } else if (age >= 71) {
                    final double base = 400.0, delta = 600.0;
                    return new double[]{base + delta * 0.0f, 1000.0};
                }
            } // stage 9 end
        } // sex 1 end

        return new double[]{0.0, 0.0};

    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] vitaminB12Range() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] niacinRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] pantothenicRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Stage 9 upper bounds rise with the age band, from 400 through 650, 1200 and 1800 to 2000,
     * while stage 8 keeps the one-percent pair, such as {40, about 40.4}. The subgroup branches
     * split only at 18 and 19.
     */
    public synchronized double[] biotinRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{80.0, 1800.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{115.0, 1800.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{85.0, 2000.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{120.0, 2000.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{40.0, 40.4f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{50.0, 50.5f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{15.0, 400.0};
            } else if (age >= 4 && age <= 8) {
                return new double[]{25.0, 650.0};
            } else if (age >= 9 && age <= 13) {
                return new double[]{45.0, 1200.0};
            }

            if (sex == 0) {
                if (age >= 14 && age <= 18) {
                    return new double[]{75.0, 1800.0};
                } else if (age >= 19) {
                    // 90.0f widens exactly to 90.0. Sex 0 from 19 gets {90, 2000} and sex 1 gets
                    // {75, 2000}.
                    return new double[]{90.0f, 2000.0};
                }
            }

            if (sex == 1) {
                if (age >= 14 && age <= 18) {
                    return new double[]{65.0, 1800.0};
                } else if (age >= 19) {
                    return new double[]{75.0, 2000.0};
                }
            }
        }

        return new double[]{0.0, 0.0};

    }

    /**
     * Returns a constant {0, 1000} regardless of the profile.
     */
    public synchronized double[] cholineRange() {
        return new double[]{0.0, 1000.0};
    }

    /**
     * Stage 8 is tested before the subgroup branches here, so a stage 8 subgroup member gets the
     * stage 8 pair. The subgroup overrides apply only inside stage 9, and there at any age.
     */
    public synchronized double[] vitaminCRange() {
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{1.7, 1.7 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{1.8, 1.8 * 1.01f};
            }
        }

        if (stage == 9) {
            if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
                return new double[]{6.0, 6.06f};
            }

            if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
                // 7.0699997f widens to a double near 7.07, one percent above 7.
                return new double[]{7.0, 7.0699997f};
            }

            if (age >= 1 && age <= 3) {
                return new double[]{2.0, 2.02f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{3.0, 3.03f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{4.0, 4.04f};
            } else if (age >= 14) {
                // The last band is open from 14, so any stage 9 age of 14 or more outside the
                // subgroup sets gives {5, about 5.05}, whatever the sex value.
                return new double[]{5.0, 5.05f};
            }
        }

        return new double[]{0.0, 0.0};

    }

    /**
     * The subgroup branches cover three spans: up to 18, 19..30 and 31..50. From 51 a subgroup
     * member gets the stage 9 sex 1 band, so subgroup 3 at age 60 gives {320, 670}.
     */
    public synchronized double[] vitaminKRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            // Each upper bound here is base plus 350, for example 400 + 350 = 750, and the lower
            // bound is base, because delta times 0.0f adds nothing.
            final double base = 400.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 750.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 360.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 710.0};
        }

        if (age >= 19 && age <= 30 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 350.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 700.0};
        } else if (age >= 19 && age <= 30 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 310.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 660.0};
        }

        if (age >= 31 && age <= 50 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 360.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 710.0};
        } else if (age >= 31 && age <= 50 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 320.0f, delta = 350.0f;
            return new double[]{base + delta * 0.0f, 670.0};
        }

        if (sex == 0) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{30.0, 30.3f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{75.0, 75.75f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 80.0f, delta = 65.0f;
                    return new double[]{base + delta * 0.0f, 145.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 130.0f, delta = 110.0f;
                    return new double[]{base + delta * 0.0f, 240.0};

                } else if (age >= 9 && age <= 13) {
                    final double base = 240.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 590.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 410.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 760.0};
                } else if (age >= 19 && age <= 30) {
                    final double base = 400.0f, delta = 350.0f;
                    // Math.max of equal terms leaves 400, so sex 0 aged 19..30 gets {400, 750},
                    // and from 31 the next branch gives {420, 770}.
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 750.0};
                } else if (age >= 31) {
                    final double base = 420.0f, delta = 350.0f;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 770.0};
                }
            } // stage 9 end
        } // sex 0 end

        // This block matches the sex 0 block up to age 13. From 14 its bases are lower (360, 310,
        // 320), and every upper bound stays base plus 350.
        if (sex == 1) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{30.0, 30.3f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{75.0, 75.75f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 80.0f, delta = 65.0f;
                    return new double[]{base + delta * 0.0f, 145.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 130.0f, delta = 110.0f;
                    return new double[]{base + delta * 0.0f, 240.0};

                } else if (age >= 9 && age <= 13) {
                    final double base = 240.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 590.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 360.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 710.0};
                } else if (age >= 19 && age <= 30) {
                    final double base = 310.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 660.0};
                } else if (age >= 31 && age <= 50) {
                    final double base = 320.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 670.0};
                } else if (age >= 51) {
                    final double base = 320.0f, delta = 350.0f;
                    return new double[]{base + delta * 0.0f, 670.0};
                }
            } // stage 9 end
        } // sex 1 end
        return new double[]{0.0, 0.0};
    }

    /**
     * Stage 8 is tested first and gives one-percent pairs such as {0.003, about 0.00303}. Inside
     * stage 9 the subgroup branches come before the age bands.
     */
    public synchronized double[] vitaminDRange() {
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.003, 0.003 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.6, 0.6 * 1.01f};
            }
        }

        if (stage == 9) {
            if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
                // These subgroup branches stop at 50, so a subgroup member aged 51 or more skips
                // them and reaches the ordinary bands; for example, age 60 gives {1.8, 11}.
                if (age <= 18) {
                    return new double[]{2.0, 9.0};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{2.0, 11.0};
                }
            }

            if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
                if (age <= 18) {
                    return new double[]{2.6, 9.0};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{2.6, 11.0};
                }
            }

            if (age >= 1 && age <= 3) {
                return new double[]{1.2, 2.0};
            } else if (age >= 4 && age <= 8) {
                return new double[]{1.5, 3.0};
            } else if (age >= 9 && age <= 13) {
                // The else takes every sex value other than 1, so sex 0 and any unexpected value
                // both get {1.9, 6}.
                if (sex == 1) {
                    return new double[]{1.6, 6.0};
                } else {
                    return new double[]{1.9, 6.0};
                }
            }

            // This test has no lower limit, so besides 14..18 it catches stage 9 ages below 1 and
            // gaps such as 3.5 or 8.5. For example, age 0.5 with sex 0 gives {2.2, 9}.
            if (age <= 18) {
                if (sex == 1) {
                    return new double[]{1.6, 9.0};
                } else {
                    return new double[]{2.2, 9.0};
                }
            } else if (age >= 19) {
                if (sex == 1) {
                    return new double[]{1.8, 11.0};
                } else {
                    return new double[]{2.3, 11.0};
                }
            }
        }

        return new double[]{0.0, 0.0};

    }

    /**
     * Uses the same branch layout as vitaminB2Range. The values differ in the subgroup pair (1.4
     * for both sets), in stage 8 (0.2 and 0.3) and in sex 0 from 14 (1.2); each upper bound is the
     * lower times 1.01f.
     */
    public synchronized double[] proteinFactor() {
        if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{1.4, 1.4 * 1.01f};
        } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{1.4, 1.4 * 1.01f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.2, 0.2 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.3, 0.3 * 1.01f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{0.5, 0.5 * 1.01f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{0.6, 0.6 * 1.01f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{0.9, 0.9 * 1.01f};
            }

            if (sex == 0) {
                if (age >= 14 && age <= 18) {
                    return new double[]{1.2, 1.2 * 1.01f};
                } else if (age >= 19 && age <= 50) {
                    // The bands 19..50 and 50 up overlap at exactly 50, where the earlier branch
                    // wins; both give {1.2, about 1.212}.
                    return new double[]{1.2, 1.2 * 1.01f};
                } else if (age >= 50) {
                    return new double[]{1.2, 1.2 * 1.01f};
                }
            }

            if (sex == 1) {
                if (age >= 14 && age <= 18) {
                    return new double[]{1.0, 1.0 * 1.01f};
                } else if (age >= 19 && age <= 50) {
                    return new double[]{1.1, 1.1 * 1.01f};
                } else if (age >= 50) {
                    return new double[]{1.1, 1.1 * 1.01f};
                }
            }
        }

        return new double[]{0.0, 0.0};
    }

    // share of energy, converted to grams at 4 kcal per gram
    public synchronized double[] carbohydrateFactor() {
        // The default 5..20 percent equals the 1..3 band, so ages below 1 and gaps such as 3.5 or
        // 18.5 keep these values, because no later test overwrites them.
        final double[] percentRange = new double[]{5.0, 20.0};

        if (age >= 1 && age <= 3) {
            percentRange[0] = 5.0;
            percentRange[1] = 20.0;
        }

        if (age >= 4 && age <= 18) {
            percentRange[0] = 10.0;
            percentRange[1] = 30.0;
        }

        if (age >= 19) {
            percentRange[0] = 10.0;
            percentRange[1] = 35.0;
        }

        final double[] energy = energyBounds();
        final double energyLow = energy[0];
        final double energyHigh = energy[1];

        // The low percent is applied to the low energy and the high percent to the high energy.
        // For example, adult bounds of 1990 and 2010 give 1990 × 10 × 0.01 / 4 = 49.75 g and 2010
        // × 35 × 0.01 / 4 = 175.875 g.
        final double gramLow = energyLow * percentRange[0] * 0.01 / 4.0;
        final double gramHigh = energyHigh * percentRange[1] * 0.01 / 4.0;
        // The interpolation term is multiplied by 0.0f, so the first element is gramLow itself.
        // When energyBounds returns its about -1 pair, both gram values come out negative.
        return new double[]{gramLow + (gramHigh - gramLow) * 0.0f, gramHigh};
    }

    /**
     * Every match pairs a value with a float literal one percent above it, such as {4700, 4747}.
     * The subgroup branches stop at 50, so subgroup 6 or 7 at 51 or over drops from 5100 to the
     * stage 9 pair of 4700.
     */
    public synchronized double[] carbohydrateCaloriesRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{4700.0, 4747.0f};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{5100.0, 5151.0f};
        }

        if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            return new double[]{4700.0, 4747.0f};
        } else if (age >= 19 && age <= 50 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            return new double[]{5100.0, 5151.0f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{400.0, 404.0f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{700.0, 707.0f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{3000.0, 3030.0f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{3800.0, 3838.0f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{4500.0, 4545.0f};
            } else if (age >= 14 && age <= 18) {
                // The bands from 14 upward all repeat {4700, 4747}, so stage 9 values stop
                // changing after 13.
                return new double[]{4700.0, 4747.0f};
            } else if (age >= 19 && age <= 50) {
                return new double[]{4700.0, 4747.0f};
            } else if (age >= 51 && age <= 70) {
                return new double[]{4700.0, 4747.0f};
            } else if (age >= 71) {
                return new double[]{4700.0, 4747.0f};
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * Each branch returns {base, base + delta}. For example, a sex-1 subgroup 6 member under 19
     * gets {13, 34}, and from 19 gets {12, 40}.
     */
    public synchronized double[] sugarCaloriesRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 12.0, delta = 22.0;
            return new double[]{base + delta * 0.0f, base + delta};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 13.0, delta = 21.0;
            return new double[]{base + delta * 0.0f, base + delta};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 11.0, delta = 29.0;
            return new double[]{base + delta * 0.0f, base + delta};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 12.0, delta = 28.0;
            return new double[]{base + delta * 0.0f, base + delta};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                final double base = 2.0, delta = 2.0;
                return new double[]{base + delta * 0.0f, base + delta};
            } else if (age >= 7 && age <= 12) {
                final double base = 3.0, delta = 2.0;
                return new double[]{base + delta * 0.0f, base + delta};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                final double base = 3.0, delta = 4.0;
                return new double[]{base + delta * 0.0f, base + delta};
            } else if (age >= 4 && age <= 8) {
                final double base = 5.0, delta = 7.0;
                return new double[]{base + delta * 0.0f, base + delta};
            } else if (age >= 9 && age <= 13) {
                final double base = 8.0, delta = 15.0;
                return new double[]{base + delta * 0.0f, base + delta};
            }

            if (sex == 0) {
                if (age >= 14 && age <= 18) {
                    final double base = 11.0, delta = 23.0;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 19) {
                    // 11.0f and 29.0f are exact in float, so this branch gives {11, 40}, just as
                    // the double literals do elsewhere.
                    final double base = 11.0f, delta = 29.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                }
            }

            if (sex == 1) {
                if (age >= 14 && age <= 18) {
                    final double base = 9.0, delta = 25.0;
                    return new double[]{base + delta * 0.0f, base + delta};
                } else if (age >= 19) {
                    final double base = 8.0f, delta = 32.0f;
                    return new double[]{base + delta * 0.0f, base + delta};
                }
            }
        }

        return new double[]{0.0, 0.0};
    }

    // 14 per 1000 of the energy range
    public synchronized double[] sugarCalorieBounds() {
        final double[] results = energyBounds();

        // Each energy bound is scaled separately. Bounds of 1990 and 2010 give 27.86 and 28.14,
        // and the about -1 pair from energyBounds gives values near -0.014.
        final double caloriesLow = results[0] * 0.001 * 14.00;
        final double caloriesHigh = results[1] * 0.001 * 14.00;

        final double diff = caloriesHigh - caloriesLow;

        // diff times 0.0f adds nothing, so the pair is simply {caloriesLow, caloriesHigh}.
        return new double[]{caloriesLow + diff * 0.0f, caloriesHigh};
    }

    /**
     * The subgroup branches come first with no stage test. The sex 0 and sex 1 blocks below differ
     * only at 14..18 (lower bound 1.3 against 1.2) and from 51 (1.7 against 1.5).
     */
    public synchronized double[] saturatedFatRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            // The upper bound is the literal 80.0, not base plus delta, so it does not depend on
            // the floating-point sum of 1.9 and 78.1.
            final double base = 1.9, delta = 78.1;
            return new double[]{base + delta * 0.0f, 80.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 2.0, delta = 78.0;
            return new double[]{base + delta * 0.0f, 80.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 1.9, delta = 98.1;
            return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 2.0, delta = 98.0;
            return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
        }

        if (sex == 0) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{0.1, 0.1 * 1.01f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{0.3, 0.3 * 1.01f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 0.5, delta = 29.5;
                    return new double[]{base + delta * 0.0f, 30.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 0.6, delta = 39.4;
                    return new double[]{base + delta * 0.0f, 40.0};
                } else if (age >= 9 && age <= 13) {
                    final double base = 1.0, delta = 59.0;
                    return new double[]{base + delta * 0.0f, 60.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 1.3, delta = 78.7;
                    return new double[]{base + delta * 0.0f, 80.0};
                } else if (age >= 19 && age <= 50) {
                    final double base = 1.3, delta = 98.7;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                } else if (age >= 51 && age <= 70) {
                    final double base = 1.7, delta = 98.3;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                } else if (age >= 71) {
                    final double base = 1.7, delta = 98.3;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                }
            } // stage 9 end
        } // sex 0 end

        if (sex == 1) {
            if (stage == 8) {
                if (age >= 0 && age <= 6) {
                    return new double[]{0.1, 0.1 * 1.01f};
                } else if (age >= 7 && age <= 12) {
                    return new double[]{0.3, 0.3 * 1.01f};
                }
            }

            if (stage == 9) {
                if (age >= 1 && age <= 3) {
                    final double base = 0.5, delta = 29.5;
                    return new double[]{base + delta * 0.0f, 30.0};
                } else if (age >= 4 && age <= 8) {
                    final double base = 0.6, delta = 39.4;
                    return new double[]{base + delta * 0.0f, 40.0};
                } else if (age >= 9 && age <= 13) {
                    final double base = 1.0, delta = 59.0;
                    return new double[]{base + delta * 0.0f, 60.0};
                } else if (age >= 14 && age <= 18) {
                    final double base = 1.2, delta = 78.8;
                    return new double[]{base + delta * 0.0f, 80.0};
                } else if (age >= 19 && age <= 50) {
                    final double base = 1.3, delta = 98.7;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                } else if (age >= 51 && age <= 70) {
                    final double base = 1.5, delta = 98.5;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                } else if (age >= 71) {
                    final double base = 1.5, delta = 98.5;
                    return new double[]{Math.max(base + delta * 0.0f, base + delta * 0.0f), 100.0};
                }
            } // stage 9 end
        } // sex 1 end

        return new double[]{0.0, 0.0};
    }

    /**
     * The stage 9 block returns in every case: a subgroup pair of {135, 175} or {160, 210}, or
     * else {100, 130} for any age, including ages below 1 and fractional ones.
     */
    public synchronized double[] carbohydrateRange() {
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{60.0, 60.6f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{95.0, 95.95f};
            }
        }

        if (stage == 9) {
            if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
                return new double[]{135.0, 175.0};
            } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
                return new double[]{160.0, 210.0};
            }
            return new double[]{100.0, 130.0};
        }

        // Reached only for a stage other than 8 or 9, or for a stage 8 age outside 0..6 and 7..12,
        // such as 6.5 or 13.
        return new double[]{0.0, 0.0};
    }

    // share of energy, converted to grams at 9 kcal per gram
    public synchronized double[] lipidRange() {
        // The default 30..40 percent equals the 1..3 band and stays in force for ages below 1 or a
        // gap such as 18.5.
        double[] ratio = new double[]{30.0, 40.0};
        if (age >= 1 && age <= 3) {
            ratio = new double[]{30.0, 40.0};
        }

        if (age >= 4 && age <= 18) {
            ratio = new double[]{25.0, 35.0};
        }

        if (age >= 19) {
            ratio = new double[]{20.0, 35.0};
        }

        // energyBounds runs once for each element. For example, adult bounds of 1990 and 2010 give
        // 1990 × 20 × 0.01 / 9 ≈ 44.2 g and 2010 × 35 × 0.01 / 9 ≈ 78.2 g.
        return new double[]{
                energyBounds()[0] * ratio[0] * 0.01 / 9.0,
                energyBounds()[1] * ratio[1] * 0.01 / 9.0
        };
    }

    /**
     * Stage 8 and the stage 9 subgroup branches use the one-percent upper bound, such as {3000,
     * 3030}. The stage 9 age bands carry much wider spans, such as {400, 1313} for ages 1..3.
     */
    public synchronized double[] nutrientRange() {
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{700.0, 707.0f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{800.0, 808.0f};
            }
        }

        if (stage == 9) {
            if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
                return new double[]{3000.0, 3030.0f};
            } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
                return new double[]{3800.0, 3838.0f};
            }

            if (age >= 1 && age <= 3) {
                return new double[]{400.0, 1313.0f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{500.0, 1717.0f};
            }

            if (age >= 9 && age <= 13) {
                if (sex == 0) {
                    return new double[]{600.0, 2424.0f};
                }
                if (sex == 1) {
                    return new double[]{500.0, 2121.0f};
                }
            }

            // With no lower limit, this band also catches stage 9 ages below 1 and gaps such as
            // 3.5, 8.5 or 13.5, giving {700, 3333} for sex 0; ages 9 to 13 were already taken
            // above.
            if (age <= 18) {
                if (sex == 0) {
                    return new double[]{700.0, 3333.0f};
                }
                if (sex == 1) {
                    return new double[]{500.0, 2323.0f};
                }
            }

            // A fractional age between 18 and 19, or a sex value other than 0 or 1 at any age from
            // 9, finds no matching pair and falls through to {0, 0}.
            if (age >= 19) {
                if (sex == 0) {
                    return new double[]{700.0, 3737.0f};
                }
                if (sex == 1) {
                    return new double[]{500.0, 2727.0f};
                }
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * Options 1 to 6 map to string resources through MainActivity.resources. Option 0 gives "-", and any
     * other value gives an empty string.
     */
    public synchronized String optionLabel(int option) {
        if (option == 0) {
            return "-";
        }
        if (option == 1) {
            // Options 1 to 6 read the static MainActivity.resources field on each call, while
            // option 0 and every other value return without touching it.
            return MainActivity.resources.getString(R.string.o1);
        }
        if (option == 2) {
            return MainActivity.resources.getString(R.string.o2);
        }
        if (option == 3) {
            return MainActivity.resources.getString(R.string.o3);
        }
        if (option == 4) {
            return MainActivity.resources.getString(R.string.o4);
        }
        if (option == 5) {
            return MainActivity.resources.getString(R.string.o5);
        }
        if (option == 6) {
            return MainActivity.resources.getString(R.string.o6);
        }
        return "";
    }

    // nine rows of per-unit values scaled by weight / 1000
    public synchronized double[][] aminoAcidRanges() {
        // The scale is weight divided by 1000, so weight 20 gives about 0.02 and a row value of 36
        // becomes about 0.72. A weight of zero makes every pair {0, 0}.
        final double scale = weight / 1000.0f;

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                // Only this band builds its upper bounds as the lower times 1.01f. The other bands
                // list their own upper values, such as 22 and 32 for the first row at 7..12.
                final double factor = 1.01f;
                return new double[][]{
                        {36.0 * scale, 36.0 * scale * factor},
                        {88.0 * scale, 88.0 * scale * factor},
                        {156.0 * scale, 156.0 * scale * factor},
                        {107.0 * scale, 107.0 * scale * factor},
                        {59.0 * scale, 59.0 * scale * factor},
                        {135.0 * scale, 135.0 * scale * factor},
                        {73.0 * scale, 73.0 * scale * factor},
                        {28.0 * scale, 28.0 * scale * factor},
                        {87.0 * scale, 87.0 * scale * factor}
                };
            } else if (age >= 7 && age <= 12) {
                return new double[][]{
                        {22.0 * scale, 32.0 * scale},
                        {30.0 * scale, 43.0 * scale},
                        {65.0 * scale, 93.0 * scale},
                        {62.0 * scale, 89.0 * scale},
                        {30.0 * scale, 43.0 * scale},
                        {58.0 * scale, 84.0 * scale},
                        {34.0 * scale, 49.0 * scale},
                        {9.0 * scale, 13.0 * scale},
                        {39.0 * scale, 58.0 * scale}
                };
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[][]{
                        {16.0 * scale, 21.0 * scale},
                        {22.0 * scale, 28.0 * scale},
                        {48.0 * scale, 63.0 * scale},
                        {45.0 * scale, 58.0 * scale},
                        {22.0 * scale, 28.0 * scale},
                        {41.0 * scale, 54.0 * scale},
                        {24.0 * scale, 32.0 * scale},
                        {6.0 * scale, 8.0 * scale},
                        {28.0 * scale, 37.0 * scale}
                };
            } else if (age >= 4 && age <= 8) {
                return new double[][]{
                        {13.0 * scale, 16.0 * scale},
                        {18.0 * scale, 22.0 * scale},
                        {40.0 * scale, 49.0 * scale},
                        {37.0 * scale, 46.0 * scale},
                        {18.0 * scale, 22.0 * scale},
                        {33.0 * scale, 41.0 * scale},
                        {19.0 * scale, 24.0 * scale},
                        {5.0 * scale, 6.0 * scale},
                        {23.0 * scale, 28.0 * scale}
                };
            }

            // From age 9 the tables split by sex. For example, the first row at 9..13 is {13, 17}
            // for sex 0 and {12, 15} for sex 1, each times scale.
            if (sex == 0) {
                if (age >= 9 && age <= 13) {
                    return new double[][]{
                            {13.0 * scale, 17.0 * scale},
                            {18.0 * scale, 22.0 * scale},
                            {40.0 * scale, 49.0 * scale},
                            {37.0 * scale, 46.0 * scale},
                            {18.0 * scale, 22.0 * scale},
                            {33.0 * scale, 41.0 * scale},
                            {19.0 * scale, 24.0 * scale},
                            {5.0 * scale, 6.0 * scale},
                            {23.0 * scale, 28.0 * scale}
                    };
                } else if (age >= 14 && age <= 18) {
                    return new double[][]{
                            {12.0 * scale, 15.0 * scale},
                            {17.0 * scale, 21.0 * scale},
                            {38.0 * scale, 47.0 * scale},
                            {35.0 * scale, 43.0 * scale},
                            {17.0 * scale, 21.0 * scale},
                            {31.0 * scale, 38.0 * scale},
                            {18.0 * scale, 22.0 * scale},
                            {5.0 * scale, 6.0 * scale},
                            {22.0 * scale, 27.0 * scale}
                    };
                }
            }

            if (sex == 1) {
                if (age >= 9 && age <= 13) {
                    return new double[][]{
                            {12.0 * scale, 15.0 * scale},
                            {17.0 * scale, 21.0 * scale},
                            {38.0 * scale, 47.0 * scale},
                            {35.0 * scale, 43.0 * scale},
                            {17.0 * scale, 21.0 * scale},
                            {31.0 * scale, 38.0 * scale},
                            {18.0 * scale, 22.0 * scale},
                            {5.0 * scale, 6.0 * scale},
                            {22.0 * scale, 27.0 * scale}
                    };
                } else if (age >= 14 && age <= 18 && !(subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5
                        || subgroup == 6 || subgroup == 7)) {
                    return new double[][]{
                            {12.0 * scale, 14.0 * scale},
                            {16.0 * scale, 19.0 * scale},
                            {35.0 * scale, 44.0 * scale},
                            {32.0 * scale, 40.0 * scale},
                            {16.0 * scale, 19.0 * scale},
                            {28.0 * scale, 35.0 * scale},
                            {17.0 * scale, 21.0 * scale},
                            {4.0 * scale, 5.0 * scale},
                            {20.0 * scale, 24.0 * scale}
                    };
                }
            }

            // This adult row returns for every age of 19 and above but a sex-1 subgroup's: the
            // subgroup rows below serve from age 14 on, and for a fractional gap such as 13.5.
            if (age >= 19 && !(sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5
                    || subgroup == 6 || subgroup == 7))) {
                return new double[][]{
                        {11.0 * scale, 14.0 * scale},
                        {15.0 * scale, 19.0 * scale},
                        {34.0 * scale, 42.0 * scale},
                        {31.0 * scale, 38.0 * scale},
                        {15.0 * scale, 19.0 * scale},
                        {27.0 * scale, 33.0 * scale},
                        {16.0 * scale, 20.0 * scale},
                        {4.0 * scale, 5.0 * scale},
                        {19.0 * scale, 24.0 * scale}
                };
            }

            // Subgroup 6 at age 25 with weight 60 gives scale 0.06 and a first row of {0.9, 1.14}.
            // A sex-1 subgroup member below age 1 also lands here, because no earlier band matches
            // it.
            if (sex == 1) {
                if (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5) {
                    return new double[][]{
                            {15.0 * scale, 18.0 * scale},
                            {20.0 * scale, 25.0 * scale},
                            {45.0 * scale, 56.0 * scale},
                            {41.0 * scale, 51.0 * scale},
                            {20.0 * scale, 25.0 * scale},
                            {36.0 * scale, 44.0 * scale},
                            {21.0 * scale, 26.0 * scale},
                            {5.0 * scale, 7.0 * scale},
                            {25.0 * scale, 31.0 * scale}
                    };
                }
                if (subgroup == 6 || subgroup == 7) {
                    return new double[][]{
                            {15.0 * scale, 19.0 * scale},
                            {24.0 * scale, 30.0 * scale},
                            {50.0 * scale, 62.0 * scale},
                            {42.0 * scale, 52.0 * scale},
                            {21.0 * scale, 26.0 * scale},
                            {41.0 * scale, 51.0 * scale},
                            {24.0 * scale, 30.0 * scale},
                            {7.0 * scale, 9.0 * scale},
                            {28.0 * scale, 35.0 * scale}
                    };
                }
            }
        }

        // The nine zero pairs keep the same row count as the tables above, so any row index from 0
        // to 8 stays in range on the fallback too.
        return new double[][]{{0.0, 0.0}, {0.0, 0.0}, {0.0, 0.0}, {0.0, 0.0}, {0.0, 0.0}, {0.0, 0.0}, {0.0, 0.0},
                {0.0, 0.0}, {0.0, 0.0}};
    }

    // share of energy, converted to grams at 4 kcal per gram
    public synchronized double[] carbohydrateEnergyRange() {
        // All three age bands assign the same 45..65 percent as the default, so the result depends
        // only on energyBounds. For example, bounds of 1990 and 2010 give about 223.9 g and 326.6
        // g.
        double[] ratio = new double[]{45.0, 65.0};
        if (age >= 1 && age <= 3) {
            ratio = new double[]{45.0, 65.0};
        }

        if (age >= 4 && age <= 18) {
            ratio = new double[]{45.0, 65.0};
        }

        if (age >= 19) {
            ratio = new double[]{45.0, 65.0};
        }

        final double[] energy = energyBounds();
        return new double[]{energy[0] * ratio[0] * 0.01 / 4.0, energy[1] * ratio[1] * 0.01 / 4.0};
    }

    /**
     * The subgroup branches split at 18 and 19 with no upper age limit. base plus delta reaches
     * the upper bound, for example 1.3 + 6.7 = 8, but the upper element is the literal, not the
     * sum.
     */
    public synchronized double[] copperMilligramRange() {
        if (age <= 18 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 1.0, delta = 7.0;
            return new double[]{base + delta * 0.0f, 8.0};
        } else if (age <= 18 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 1.3, delta = 6.7;
            return new double[]{base + delta * 0.0f, 8.0};
        }

        if (age >= 19 && sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 1.0, delta = 9.0;
            return new double[]{base + delta * 0.0f, 10.0};
        } else if (age >= 19 && sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 1.3, delta = 8.7;
            return new double[]{base + delta * 0.0f, 10.0};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.2, 0.2 * 1.01f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.22, 0.22 * 1.01f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                // delta appears only multiplied by 0.0f, so its value does not affect the result;
                // the lower bound is 0.34 and the upper the literal 1.0.
                final double base = 0.34, delta = 0.6599999999999999;
                return new double[]{base + delta * 0.0f, 1.0};
            } else if (age >= 4 && age <= 8) {
                final double base = 0.44, delta = 2.56;
                return new double[]{base + delta * 0.0f, 3.0};
            } else if (age >= 9 && age <= 13) {
                final double base = 0.7, delta = 4.3;
                return new double[]{base + delta * 0.0f, 5.0};
            } else if (age >= 14 && age <= 18) {
                final double base = 0.89, delta = 7.11;
                return new double[]{base + delta * 0.0f, 8.0};
            } else if (age >= 19) {
                final double base = 0.9, delta = 9.1;
                return new double[]{base + delta * 0.0f, 10.0};
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * The method first picks an activity multiplier, then computes a point estimate by stage, age
     * and sex, then adds a sex-1 subgroup amount, and last widens the estimate into a pair.
     */
    public synchronized double[] energyBounds() {
        // activity-based multiplier; stays -1 outside the listed bands
        double multiplier;
        // Below 1.0 or above 2.5 the multiplier stays -1, which flips the sign of the weight and
        // height term in the stage 9 formulas.
        if (activityLevel >= 1.0f && activityLevel < 1.4) {
            multiplier = 1.0;
        } else {
            multiplier = -1.0;
        }

        // activityLevel is a float compared with double literals. The float nearest 1.4 is about
        // 1.39999998, which is below 1.4, so it lands in the 1.0 band, and the float nearest 1.9
        // lands in the 1.6..1.9 band. The float nearest 1.6 lies slightly above 1.6 and lands as
        // written.
        if (activityLevel >= 1.4 && activityLevel < 1.6 && stage == 9) {
            if (age >= 3 && age <= 18) {
                if (sex == 0) {
                    // For example, activity 1.5 at age 10 gives 1.13 for sex 0 and 1.16 for sex 1.
                    // A sex value other than 0 or 1 leaves the multiplier at -1.
                    multiplier = 1.13;
                }
                if (sex == 1) {
                    multiplier = 1.16;
                }
            }
            if (age >= 19) {
                if (sex == 0) {
                    multiplier = 1.11;
                }
                if (sex == 1) {
                    multiplier = 1.12;
                }
            }
        }

        // These bands apply only at stage 9 and from age 3. A stage 9 age below 3 keeps the
        // earlier value, but its formulas below do not use the multiplier.
        if (activityLevel >= 1.6 && activityLevel < 1.9 && stage == 9) {
            if (age >= 3 && age <= 18) {
                if (sex == 0) {
                    multiplier = 1.26;
                }
                if (sex == 1) {
                    multiplier = 1.31;
                }
            }
            if (age >= 19) {
                if (sex == 0) {
                    multiplier = 1.25;
                }
                if (sex == 1) {
                    multiplier = 1.27;
                }
            }
        }

        // This band is closed at both ends, unlike the two above it, so an activity of exactly 2.5
        // still gets a multiplier, for example 1.42 for sex 0 aged 3..18.
        if (activityLevel >= 1.9 && activityLevel <= 2.5 && stage == 9) {
            if (age >= 3 && age <= 18) {
                if (sex == 0) {
                    multiplier = 1.42;
                }
                if (sex == 1) {
                    multiplier = 1.56;
                }
            }
            if (age >= 19) {
                if (sex == 0) {
                    multiplier = 1.48;
                }
                if (sex == 1) {
                    multiplier = 1.45;
                }
            }
        }

        double energy;
        // The stage 8 formula is weight × 89 − 100 plus an age-band constant. For example, weight
        // 6 at age 2 gives 534 − 100 + 175 = 609. A stage 8 age above 12, or in a gap such as 3.5,
        // stays at -1.
        if (stage == 8) {
            if (age >= 0 && age <= 3) {
                energy = weight * 89.0f - 100.0f + 175.0f;
            } else {
                // The else assigns -1 first so that the later 4..6 and 7..12 tests can overwrite
                // it. Java's definite-assignment rule also needs energy set on this path before it
                // is read.
                energy = -1.0;
            }
            if (age >= 4 && age <= 6) {
                energy = weight * 89.0f - 100.0f + 56.0f;
            }
            if (age >= 7 && age <= 12) {
                energy = weight * 89.0f - 100.0f + 22.0f;
            }
        } else {
            energy = -1.0;
        }

        if (stage == 9) {
            // age is a float, so this test matches only exactly 1.0. An age such as 1.5 goes to
            // the next test, age 3 goes to the sex formulas, and a stage 9 age below 1 keeps -1.
            if (age == 1.0f) {
                energy = weight * 89.0f - 100.0f + 22.0f;
            }
            // For example, weight 12 at age 2 gives 1068 − 100 + 20 = 988.
            if (age > 1 && age < 3) {
                energy = weight * 89.0f - 100.0f + 20.0f;
            }

            // male
            if (sex == 0) {
                if (age >= 3 && age <= 8) {
                    // For example, weight 20, height 120, multiplier 1.26, age 5 gives (534 +
                    // 1083.6) * 1.26 + (88.5 - 309.5) + 20, which is about 1837.2.
                    energy = (weight * 26.7 + height / 100.0f * 903.0f) * multiplier + (88.5 - age * 61.9) + 20.0;
                }
                if (age >= 9 && age <= 18) {
                    // The 9..18 formula differs from the 3..8 one only in its final constant, 25
                    // instead of 20, so ages 8 and 9 use the same coefficients.
                    energy = (weight * 26.7 + height / 100.0f * 903.0f) * multiplier + (88.5 - age * 61.9) + 25.0;
                }
            } // sex 0

            // female
            if (sex == 1) {
                // For example, weight 20, height 120, multiplier 1.31 and age 5 give (200 +
                // 1120.8) × 1.31 + (135.3 − 154) + 20, which is about 1731.5.
                if (age >= 3 && age <= 8) {
                    energy = (weight * 10.0 + height / 100.0f * 934.0f) * multiplier + (135.3 - age * 30.8) + 20.0;
                }
                if (age >= 9 && age <= 18) {
                    energy = (weight * 10.0 + height / 100.0f * 934.0f) * multiplier + (135.3 - age * 30.8) + 25.0;
                }
            } // sex 1

            // Adults use other coefficients and no final constant. For example, sex 0, weight 70,
            // height 175, multiplier 1.11 and age 30 give (1113.7 + 944.3) × 1.11 + (662 − 285.9),
            // which is about 2660.5.
            if (sex == 0 && age >= 19) {
                energy = (weight * 15.91 + height / 100.0f * 539.6) * multiplier + (662.0 - age * 9.53);
            }

            // For example, weight 60, height 165, multiplier 1.12 and age 30 give (561.6 + 1197.9)
            // × 1.12 + (354 − 207.3), which is about 2117.3.
            if (sex == 1 && age >= 19) {
                energy = (weight * 9.36 + height / 100.0f * 726.0f) * multiplier + (354.0 - age * 6.91);
            }

            // The subgroup amounts are added after whichever formula matched, including an age
            // that left energy at -1. Subgroup 3 adds nothing, 4 and 11 add 340 (so -1 becomes
            // 339), 5 adds 452, 6 adds 500 − 170 = 330 and 7 adds 400.
            if (sex == 1) {
                if (subgroup == 3) {
                    energy += 0.0;
                }
                if (subgroup == 4 || subgroup == 11) {
                    energy += 340.0;
                }
                if (subgroup == 5) {
                    energy += 452.0;
                }
                if (subgroup == 6) {
                    energy = energy + 500.0 - 170.0;
                }
                if (subgroup == 7) {
                    energy = energy + 400.0 - 0.0;
                }
            } // sex 1
        } // stage 9

        // half a percent either side of the estimate
        final double margin = (1.01f * energy - energy) / 2.0;
        // With energy 2000, 1.01f × 2000 is about 2020, so the margin is about 10 and the pair is
        // about {1990, 2010}. A negative energy gives a negative margin, so -1 yields about
        // {-0.995, -1.005}, with the first element the larger.
        return new double[]{energy - margin, energy + margin};
    }

    /**
     * Every matching band has a lower bound of 0. The upper bound rises with age: 700 and 900 at
     * stage 8, then 1300 and 2200, and 10000 for stage 9 ages 9..13 and 14 up.
     */
    public synchronized double[] upperLimitRange() {
        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                return new double[]{0.0, 700.0};
            } else if (age >= 7 && age <= 12) {
                return new double[]{0.0, 900.0};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{0.0, 1300.0};
            } else if (age >= 4 && age <= 8) {
                return new double[]{0.0, 2200.0};
            } else if (age >= 9 && age <= 13) {
                // A fractional gap such as 13.5 has no band here and gives {0, 0}.
                return new double[]{0.0, 10000.0};
            } else if (age >= 14) {
                return new double[]{0.0, 10000.0};
            }
        }

        return new double[]{0.0, 0.0};
    }

    /**
     * Each upper bound subtracts a delta times 0.0f, which removes nothing. The subgroup branches
     * have no age or stage test and give {60, 400} or {70, 400}.
     */
    public synchronized double[] seleniumMicrogramRange() {
        if (sex == 1 && (subgroup == 3 || subgroup == 4 || subgroup == 11 || subgroup == 5)) {
            final double base = 60.0, delta = 340.0;
            return new double[]{base + delta * 0.0f, 400.0 - delta * 0.0f};
        } else if (sex == 1 && (subgroup == 6 || subgroup == 7)) {
            final double base = 70.0, delta = 330.0;
            return new double[]{base + delta * 0.0f, 400.0 - delta * 0.0f};
        }

        if (stage == 8) {
            if (age >= 0 && age <= 6) {
                // The stage 8 bands give {15, 45} and {20, 60}, the upper element being the
                // literal minus zero.
                return new double[]{15.0, 45.0 - 30.0 * 0.0f};
            } else if (age >= 7 && age <= 12) {
                return new double[]{20.0, 60.0 - 40.0 * 0.0f};
            }
        }

        if (stage == 9) {
            if (age >= 1 && age <= 3) {
                return new double[]{20.0, 90.0 - 70.0 * 0.0f};
            } else if (age >= 4 && age <= 8) {
                return new double[]{30.0, 150.0 - 120.0 * 0.0f};
            } else if (age >= 9 && age <= 13) {
                return new double[]{40.0, 280.0 - 240.0 * 0.0f};
            } else if (age >= 14) {
                // From 14 every stage 9 age outside the subgroup sets gets {55, 400}, whatever the
                // sex value, since this band has no sex split.
                final double base = 55.0, delta = 345.0;
                return new double[]{base + delta * 0.0f, 400.0 - delta * 0.0f};
            }
        }

        return new double[]{0.0, 0.0};
    }
}
