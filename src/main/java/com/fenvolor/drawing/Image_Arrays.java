/*
 * Holds Android drawable resource IDs in constant arrays: 22 display names, a matching list of 22
 * icon IDs, and one frame array per animal. names[i] and icons[i] describe the same animal, and
 * the per-animal fields follow the same order. Nothing here links a name to its frame array, so
 * callers must pick the array themselves. Each frame array lists numbered images from _0 upward
 * and ends with R.drawable.blank, so its last index always holds the blank.
 */
package com.fenvolor.drawing;

/**
 * Image sequences for each animal; every sequence ends with a blank image.
 */
public class Image_Arrays {

    /**
     * Display labels, where index i must stay aligned with icons[i]. Adding, removing or
     * reordering an entry here needs the same change in icons. The field is final, but any caller
     * can still overwrite its elements.
     */
    public static final String[] names= {"Ring Tailed Lemur", "River Otter", "Roadrunner", "Robin", "Rooster",
            "Running Horse", "Sandhill Crane", "Seagull", "Seahorse", "Sea Lion", "Sheep", "Siberian Husky",
            "Silverback Gorilla", "Skunk", "Sloth", "Snail", "Snow Egret", "Snow Leopard", "Sperm Whale",
            "Spider Monkey", "Spinosaurus", "Spotted Hyena"};

    /**
     * Icon per animal in names order; for example, index 2 is Roadrunner in both arrays, and both
     * hold 22 entries.
     */
    public static final int[] icons = { R.drawable.ring_tailed_lemur, R.drawable.river_otter, R.drawable.roadrunner,
            R.drawable.robin, R.drawable.rooster, R.drawable.running_horse, R.drawable.sandhill_crane,
            R.drawable.seagull, R.drawable.seahorse, R.drawable.sea_lion, R.drawable.sheep, R.drawable.siberian_husky,
            R.drawable.silverback_gorilla, R.drawable.skunk, R.drawable.sloth, R.drawable.snail, R.drawable.snow_egret,
            R.drawable.snow_leopard, R.drawable.sperm_whale, R.drawable.spider_monkey, R.drawable.spinosaurus,
            R.drawable.spotted_hyena};

    /**
     * Ten entries: frames 0 to 8 sit at indexes 0 to 8 and blank at index 9, so length minus one
     * finds the blank.
     */
    public static final int[] ring_tailed_lemur = {R.drawable.ring_tailed_lemur_0, R.drawable.ring_tailed_lemur_1,
            R.drawable.ring_tailed_lemur_2, R.drawable.ring_tailed_lemur_3, R.drawable.ring_tailed_lemur_4, R.drawable.ring_tailed_lemur_5,
            R.drawable.ring_tailed_lemur_6, R.drawable.ring_tailed_lemur_7, R.drawable.ring_tailed_lemur_8, R.drawable.blank};

    /**
     * Ten entries with the same layout as the lemur: nine frames, then blank at index 9.
     */
    public static final int[] river_otter = {R.drawable.river_otter_0, R.drawable.river_otter_1, R.drawable.river_otter_2,
            R.drawable.river_otter_3, R.drawable.river_otter_4, R.drawable.river_otter_5, R.drawable.river_otter_6, R.drawable.river_otter_7,
            R.drawable.river_otter_8, R.drawable.blank};

    /**
     * Nine entries: frames 0 to 7, then blank at index 8.
     */
    public static final int[] roadrunner = {R.drawable.roadrunner_0, R.drawable.roadrunner_1, R.drawable.roadrunner_2,
            R.drawable.roadrunner_3, R.drawable.roadrunner_4, R.drawable.roadrunner_5, R.drawable.roadrunner_6,
            R.drawable.roadrunner_7, R.drawable.blank};

    /**
     * Nine entries with blank at index 8; lengths differ across animals, so code must not assume a
     * fixed frame count.
     */
    public static final int[] robin = {R.drawable.robin_0, R.drawable.robin_1, R.drawable.robin_2, R.drawable.robin_3,
            R.drawable.robin_4, R.drawable.robin_5, R.drawable.robin_6, R.drawable.robin_7, R.drawable.blank};

    /**
     * Ten entries, with blank at index 9.
     */
    public static final int[] rooster = {R.drawable.rooster_0, R.drawable.rooster_1, R.drawable.rooster_2, R.drawable.rooster_3,
            R.drawable.rooster_4, R.drawable.rooster_5, R.drawable.rooster_6, R.drawable.rooster_7, R.drawable.rooster_8, R.drawable.blank};

    /**
     * Nine entries: frames 0 to 7, then blank at index 8.
     */
    public static final int[] running_horse = {R.drawable.running_horse_0, R.drawable.running_horse_1, R.drawable.running_horse_2,
            R.drawable.running_horse_3, R.drawable.running_horse_4, R.drawable.running_horse_5, R.drawable.running_horse_6,
            R.drawable.running_horse_7, R.drawable.blank};

    /**
     * Nine entries, laid out the same way as running_horse.
     */
    public static final int[] sandhill_crane = {R.drawable.sandhill_crane_0, R.drawable.sandhill_crane_1, R.drawable.sandhill_crane_2,
            R.drawable.sandhill_crane_3, R.drawable.sandhill_crane_4, R.drawable.sandhill_crane_5, R.drawable.sandhill_crane_6,
            R.drawable.sandhill_crane_7, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] seagull = {R.drawable.seagull_0, R.drawable.seagull_1, R.drawable.seagull_2, R.drawable.seagull_3,
            R.drawable.seagull_4, R.drawable.seagull_5, R.drawable.seagull_6, R.drawable.seagull_7, R.drawable.blank};

    /**
     * Ten entries with blank at index 9; this field comes before sea_lion, matching the
     * Seahorse-then-Sea Lion order in names.
     */
    public static final int[] seahorse = {R.drawable.seahorse_0, R.drawable.seahorse_1, R.drawable.seahorse_2, R.drawable.seahorse_3,
            R.drawable.seahorse_4, R.drawable.seahorse_5, R.drawable.seahorse_6, R.drawable.seahorse_7, R.drawable.seahorse_8, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] sea_lion = {R.drawable.sea_lion_0, R.drawable.sea_lion_1, R.drawable.sea_lion_2, R.drawable.sea_lion_3,
            R.drawable.sea_lion_4, R.drawable.sea_lion_5, R.drawable.sea_lion_6, R.drawable.sea_lion_7, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] sheep = {R.drawable.sheep_0, R.drawable.sheep_1, R.drawable.sheep_2, R.drawable.sheep_3, R.drawable.sheep_4,
            R.drawable.sheep_5, R.drawable.sheep_6, R.drawable.sheep_7, R.drawable.blank};

    /**
     * Ten entries: frames 0 to 8, then blank.
     */
    public static final int[] siberian_husky = {R.drawable.siberian_husky_0, R.drawable.siberian_husky_1, R.drawable.siberian_husky_2,
            R.drawable.siberian_husky_3, R.drawable.siberian_husky_4, R.drawable.siberian_husky_5, R.drawable.siberian_husky_6,
            R.drawable.siberian_husky_7, R.drawable.siberian_husky_8, R.drawable.blank};

    /**
     * Ten entries: frames 0 to 8, then blank at index 9.
     */
    public static final int[] silverback_gorilla = {R.drawable.silverback_gorilla_0, R.drawable.silverback_gorilla_1, R.drawable.silverback_gorilla_2,
            R.drawable.silverback_gorilla_3, R.drawable.silverback_gorilla_4, R.drawable.silverback_gorilla_5, R.drawable.silverback_gorilla_6,
            R.drawable.silverback_gorilla_7, R.drawable.silverback_gorilla_8, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] skunk = {R.drawable.skunk_0, R.drawable.skunk_1, R.drawable.skunk_2, R.drawable.skunk_3,
            R.drawable.skunk_4, R.drawable.skunk_5, R.drawable.skunk_6, R.drawable.skunk_7, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] sloth = {R.drawable.sloth_0, R.drawable.sloth_1, R.drawable.sloth_2, R.drawable.sloth_3,
            R.drawable.sloth_4, R.drawable.sloth_5, R.drawable.sloth_6, R.drawable.sloth_7, R.drawable.blank};

    /**
     * Ten entries, with blank at index 9.
     */
    public static final int[] snail = {R.drawable.snail_0, R.drawable.snail_1, R.drawable.snail_2, R.drawable.snail_3,
            R.drawable.snail_4, R.drawable.snail_5, R.drawable.snail_6, R.drawable.snail_7, R.drawable.snail_8, R.drawable.blank};

    /**
     * Nine entries: frames 0 to 7, then blank.
     */
    public static final int[] snow_egret = {R.drawable.snow_egret_0, R.drawable.snow_egret_1, R.drawable.snow_egret_2,
            R.drawable.snow_egret_3, R.drawable.snow_egret_4, R.drawable.snow_egret_5, R.drawable.snow_egret_6,
            R.drawable.snow_egret_7, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] snow_leopard = {R.drawable.snow_leopard_0, R.drawable.snow_leopard_1, R.drawable.snow_leopard_2,
            R.drawable.snow_leopard_3, R.drawable.snow_leopard_4, R.drawable.snow_leopard_5, R.drawable.snow_leopard_6,
            R.drawable.snow_leopard_7, R.drawable.blank};

    /**
     * Eight entries, the shortest array here: frames 0 to 6, then blank at index 7.
     */
    public static final int[] sperm_whale = {R.drawable.sperm_whale_0, R.drawable.sperm_whale_1, R.drawable.sperm_whale_2,
            R.drawable.sperm_whale_3, R.drawable.sperm_whale_4, R.drawable.sperm_whale_5, R.drawable.sperm_whale_6, R.drawable.blank};

    /**
     * Nine entries, with blank at index 8.
     */
    public static final int[] spider_monkey = {R.drawable.spider_monkey_0, R.drawable.spider_monkey_1, R.drawable.spider_monkey_2,
            R.drawable.spider_monkey_3, R.drawable.spider_monkey_4, R.drawable.spider_monkey_5, R.drawable.spider_monkey_6,
            R.drawable.spider_monkey_7, R.drawable.blank};

    /**
     * Ten entries, with blank at index 9.
     */
    public static final int[] spinosaurus = {R.drawable.spinosaurus_0, R.drawable.spinosaurus_1, R.drawable.spinosaurus_2,
            R.drawable.spinosaurus_3, R.drawable.spinosaurus_4, R.drawable.spinosaurus_5, R.drawable.spinosaurus_6,
            R.drawable.spinosaurus_7, R.drawable.spinosaurus_8, R.drawable.blank};

    /**
     * Ten entries with blank at index 9; this is the last animal, matching index 21 in names and
     * icons.
     */
    public static final int[] spotted_hyena = {R.drawable.spotted_hyena_0, R.drawable.spotted_hyena_1, R.drawable.spotted_hyena_2,
            R.drawable.spotted_hyena_3, R.drawable.spotted_hyena_4, R.drawable.spotted_hyena_5, R.drawable.spotted_hyena_6,
            R.drawable.spotted_hyena_7, R.drawable.spotted_hyena_8, R.drawable.blank};
}
