/*
 * Shows a fixed daily food consumption limits table in Arabic, French and English, on a screen
 * whose views belong to the main activity. onCreateView returns a view held statically by
 * MainActivity instead of inflating one. loadFoodList then finds a text view and two buttons
 * through MainActivity.homeActivity, fills the text, and wires a back listener and a copy
 * listener. The fragment keeps no fields of its own, so all shared state sits in MainActivity's
 * static references. loadFoodList therefore works only once those references are set and the
 * activity's current layout holds the three ids.
 */
package app.nutrition;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.food.med.MainActivity;
import com.food.med.R;

/**
 * Holds no state of its own. Every view it touches is reached through static members of
 * MainActivity, so more than one instance of this class would act on the same views. The class
 * extends the platform android.app.Fragment, not a support-library fragment, so it must be
 * attached through the activity's platform fragment manager.
 */
public final class FoodLimitsFragment extends Fragment {
    /**
     * Returns whatever view MainActivity.productionView currently holds. The inflater, container
     * and saved state are all ignored, so nothing is inflated or restored here. The screen's
     * layout and content depend entirely on what MainActivity assigned before the fragment was
     * shown. A null in that field becomes a fragment with no view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same object is handed back on every call, so each creation of this fragment shares
        // one view instance rather than getting a fresh one.
        return MainActivity.productionView;
    }

    /**
     * Fills the food limits text and attaches the two button listeners. Each lookup goes through
     * the activity, not through this fragment's own view. The method therefore needs
     * MainActivity.homeActivity to be set and the activity's current layout to contain foodlist,
     * backto and copy_production. For any missing id, findViewById returns null and the following
     * call on that reference throws a NullPointerException. Calling it again is harmless: the text
     * is simply replaced, and fresh listeners replace the old ones.
     */
    public final void loadFoodList() {
        // The assignment relies on the generic findViewById inferring TextView. If foodlist ever
        // names a view that is not a TextView, the implicit cast fails with a ClassCastException
        // at this line.
        TextView production = MainActivity.homeActivity.findViewById(R.id.foodlist);
        // Sets one fixed text holding three sections in turn: Arabic, then French, then English.
        // Each section is a heading line, a blank line, and one entry per line in the form number,
        // unit, food name, for example "30026 kg per day of lamb liver". Within each section the
        // numbers never decrease, and equal values appear twice: 2345390 for two breads and
        // 3964773 for two fruits. There is no blank line between the last entry of one section and
        // the next heading. The final English line has no trailing newline. The sections are
        // edited by hand and do not share a line count. The Arabic one has entries for 832307 and
        // 4422439 that the French and English lists lack, so any change must be made in each
        // section separately. The whole + chain is a constant expression, so it forms a single
        // String rather than being joined on each call.
        production.setText("حد إستهلاك سكان تونس الأقصى لكل يوم\n" +
                "\n" +
                "30026 kg/jour كبدة  خروف\n" +
                "57230 kg/jour ملح\n" +
                "62719 kg/jour حبق مجفف\n" +
                "63166 kg/jour مسحوق مريمية\n" +
                "68034 kg/jour أخطبوط\n" +
                "68228 kg/jour مسحوق عصير برتقال\n" +
                "79680 kg/jour أوراق كزبرة (حبق) مجففة\n" +
                "114698 kg/jour أبيض البيض مجفف\n" +
                "145979 kg/jour طحين القرنفل العود\n" +
                "151058 kg/jour محار\n" +
                "156130 kg/jour بقدونس مجفف بالتجميد\n" +
                "163835 kg/jour كاكاو مسحوق جاف\n" +
                "196809 kg/jour لوز برازيلي مجفف\n" +
                "216624 kg/jour حريق عشب) قراص لاذع)\n" +
                "219134 kg/jour (crème de tartre, cream of tartar) كريمة ترتار\n" +
                "262920 kg/jour حبق طازج\n" +
                "263519 kg/jour سردينة معلبة بالزيت\n" +
                "265509 kg/jour مسحوق زنجبيل\n" +
                "297609 kg/jour أوراق لفت مسلوق\n" +
                "299379 kg/jour خميرة خبز\n" +
                "314171 kg/jour مسحوق فلفل أحمر\n" +
                "325165 kg/jour جبن غرويير\n" +
                "332845 kg/jour صلق مسلوق\n" +
                "364297 kg/jour لوز\n" +
                "370474 kg/jour مسحوق جيلاتين خام\n" +
                "411023 kg/jour بذور الكتان\n" +
                "428571 kg/jour مسحوق قرفة\n" +
                "438431 kg/jour سمك أزرق\n" +
                "483067 kg/jour بذور كروية\n" +
                "483537 kg/jour لحم عجل\n" +
                "527672 kg/jour دجاج\n" +
                "551409 kg/jour بذور الشمر البسباس\n" +
                "555944 kg/jour بسيسة شعير\n" +
                "555986 kg/jour شوكولاتة مخصبة بودرة\n" +
                "584489 kg/jour بذور الجلجلان مجففة\n" +
                "591053 kg/jour فلفل أسود\n" +
                "602473 kg/jour فستق\n" +
                "606593 kg/jour جزر\n" +
                "619667 kg/jour بذور القرع\n" +
                "628034 kg/jour تونة خفيفة معلبة بالزيت مصفاة\n" +
                "630871 kg/jour لحم خروف\n" +
                "643199 kg/jour بذور حبق\n" +
                "664566 kg/jour بندق مقلي\n" +
                "670271 kg/jour بياض البيض نيئ وطازج\n" +
                "678660 kg/jour سلمون مدخن\n" +
                "700701 kg/jour عباد الشمس مقلي\n" +
                "726971 kg/jour رئة خروف\n" +
                "728916 kg/jour مسحوق بروتين\n" +
                "741853 kg/jour قهوة سريعة الذوبان العادية مسحوق\n" +
                "760529 kg/jour سمك ماكرو (سكمبري)\n" +
                "779551 kg/jour إكليل الجبل مجفف\n" +
                "831733 kg/jour عدس خام\n" +
                "832307 kg/jour ديك رومي\n" +
                "871723 kg/jour ديك رومي مشوي لحم و جلدة\n" +
                "882812 kg/jour بوفريوية\n" +
                "920405 kg/jour سمك أبو سيف\n" +
                "929841 kg/jour جوز (زوزة)\n" +
                "930714 kg/jour مكسرات ، كاجو ، محمصة جافة ، مضاف اليها الملح\n" +
                "985487 kg/jour مسحوق ثوم\n" +
                "1006253 kg/jour شحم خروف\n" +
                "1007614 kg/jour سمنة (دهون) دجاج\n" +
                "1008229 kg/jour ملوخية\n" +
                "1061835 kg/jour بيض\n" +
                "1066878 kg/jour سمك أبيض\n" +
                "1070803 kg/jour موز مجفف أو مسحوق\n" +
                "1078118 kg/jour فطر بورتابيلا مشوي\n" +
                "1120858 kg/jour زيت الزيتون\n" +
                "1122220 kg/jour زيت الذرة\n" +
                "1384410 kg/jour سكر ستيفيا\n" +
                "1434838 kg/jour شوفرات و كروفات ، أنواع مختلطة (ربما تم تجميدها سابقا)\n" +
                "1525273 kg/jour خبز بالقمح الكامل ، المحضر تجارياً ، (توست) محمص\n" +
                "1608589 kg/jour خردل محضر أصفر moutard\n" +
                "1675647 kg/jour حليب\n" +
                "1738112 kg/jour خبز قمح أبيض\n" +
                "1802879 kg/jour بوب كورن زيته خفيف و ملحه قليل\n" +
                "1951131 kg/jour معكرونة مطبوخة\n" +
                "1983437 kg/jour رقائق البطاطس (شيبس) بالملح\n" +
                "1987824 kg/jour جبن بارميزان خالي من الدهون\n" +
                "2046891 kg/jour عدس مبرعم  مقلي  بدون ملح\n" +
                "2053766 kg/jour طحين الحمص\n" +
                "2281415 kg/jour نعناع مجفف\n" +
                "2345390 kg/jour خبز قمح (توست) محمص\n" +
                "2345390 kg/jour خبز بالقمح الكامل تجاري\n" +
                "2576264 kg/jour ثوم خام\n" +
                "2797252 kg/jour سكر\n" +
                "2801401 kg/jour كسكس مطبوخ\n" +
                "2844962 kg/jour أعواد فانيليا مفتوحة في مشروب كحولي في الفوتكا\n" +
                "2846391 kg/jour شراب كحولي مقطر خام كالتاكيلا أو الوسكي\n" +
                "3067918 kg/jour سكر فواكه جاف\n" +
                "3094742 kg/jour مكرونة ، خالية من الغلوتين ، بدقيق الذرة والأرز ، مطبوخة\n" +
                "3274767 kg/jour شاي أخضر\n" +
                "3387501 kg/jour هريسة\n" +
                "3675875 kg/jour بيت نجالة باذنجان\n" +
                "3752907 kg/jour ماء\n" +
                "3755463 kg/jour أناناس معلب\n" +
                "3824496 kg/jour فطر بورتابيلا عرض للأشعة فوق البنفسجية ، خام\n" +
                "3834552 kg/jour فطر معلب\n" +
                "3854176 kg/jour (ثمار التمر (دقلة\n" +
                "3964773 kg/jour إجاص\n" +
                "3964773 kg/jour تين شوكي\n" +
                "3977207 kg/jour حلويات جيلاتين محضرة مع سكر و نكهة\n" +
                "3997556 kg/jour تفاح\n" +
                "4017816 kg/jour فطر بورتابيلا خام\n" +
                "4060602 kg/jour شراب كحولي خمر من العنب الأحمر\n" +
                "4072203 kg/jour ذرة صفراء معلبة\n" +
                "4073818 kg/jour تفاح بدون قشرة\n" +
                "4329135 kg/jour فلفل ، حلو ، أخضر ، مطبوخ ، مسلوق ، مصفى\n" +
                "4405422 kg/jour فلفل حار أحمر خام\n" +
                "4422439 kg/jour بطاطس مسلوقة ومطبوخة بدون قشر بالملح\n" +
                "4474300 kg/jour طماطم حمراء ناضجة مطبوخة\n" +
                "4488305 kg/jour أرز بني مسلوق  مطبوخ أنكل بانز\n" +
                "4599488 kg/jour الخرشوف (قناري) مسلوقة و مصفات\n" +
                "4622665 kg/jour لفت\n" +
                "4697784 kg/jour خيار مقشر\n" +
                "4708268 kg/jour كريمة قمح\n" +
                "4708806 kg/jour بصل حلو\n" +
                "4741739 kg/jour شوفرات مطبوخة (غير مجمدة سابقا)ً\n" +
                "4916781 kg/jour قرع هندي خام (نافاجو)\n" +
                "4956228 kg/jour خوخ مقطع إلى شرائح مثلج بالسكر\n" +
                "4968251 kg/jour موز طازج\n" +
                "5054660 kg/jour جذر زنجبيل خام\n" +
                "5124504 kg/jour برتقال مدنينة\n" +
                " 5206488 kg/jour عنب من الألوان الحمراء\n" +
                "5640638 kg/jour برتقال تومسن\n" +
                "5642875 kg/jour أرز أبيض متوسط الحجم مطبوخ\n" +
                "5805727 kg/jour معجون غلال قليل السكر\n" +
                "5971592 kg/jour رمان\n" +
                "5993906 kg/jour ملفوف كرنب\n" +
                "6110566 kg/jour عصير رمان\n" +
                "6749321 kg/jour من الذرة الصفراء المعلبة ، خالية من الملح ، مواد صلبة وسوائل\n" +
                "7136477 kg/jour بطاطس\n" +
                "les limites de consommation maximales pour la population tunisienne par aliment et par jour \n" +
                "\n" +
                "30026  kg par jour de foie d'agneau\n" +
                "57230  kg par jour de sel\n" +
                "62719  kg par jour de basilic séché\n" +
                "63166  kg par jour de poudre de sauge\n" +
                "68034  kg par jour de poulpe\n" +
                "68228  kg par jour de poudre de jus d'orange\n" +
                "79680  kg par jour de feuilles de coriandre séchées\n" +
                "114698 kg par jour de blanc d'œuf séché\n" +
                "145979 kg par jour farine de clou de girofle\n" +
                "151058 kg par jour d'huîtres\n" +
                "156130 kg par jour de persil lyophilisé\n" +
                "163835 kg par jour de poudre sèche de cacao\n" +
                "196809 kg par jour d'amandes du Brésil séchées\n" +
                "216624 kg par jour d'ortie (brûlante)\n" +
                "219134 kg par jour de crème de tartre\n" +
                "262920 kg par jour de basilic frais\n" +
                "263519 kg par jour de sardines en conserve à l'huile\n" +
                "265509 kg par jour de poudre de gingembre\n" +
                "297609 kg par jour de feuilles de navet bouillies\n" +
                "299379 kg par jour de levure de pain\n" +
                "314171 kg par jour de poudre de piment rouge\n" +
                "325165 kg par jour de Gruyère\n" +
                "332845 kg par jour de riz bouilli\n" +
                "364297 kg par jour d'amandes\n" +
                "370474 kg par jour de poudre de gélatine brute\n" +
                "411023 kg par jour de graines de lin\n" +
                "428571 kg par jour de cannelle en poudre\n" +
                "438431 kg par jour de poisson bleu\n" +
                "483067 kg par jour de graines de cumin\n" +
                "483537 kg par jour de veau\n" +
                "527672 kg par jour de poulet\n" +
                "551409 kg par jour de graines de fenouil\n" +
                "555944 kg par jour d'orge en poudre\n" +
                "555986 kg par jour de chocolat en poudre enrichi\n" +
                "584489 kg par jour de graines de sésame séchées\n" +
                "591053 kg par jour de poivre noir\n" +
                "602473 kg par jour de pistaches\n" +
                "606593 kg par jour de carottes\n" +
                "619667 kg par jour de graines de citrouille\n" +
                "628034 kg par jour de thon en conserve dans l'huile, égoutté\n" +
                "630871 kg par jour de viande d'agneau\n" +
                "643199 kg par jour Graines de basilic\n" +
                "664566 kg par jour de pignons\n" +
                "670271 kg par jour de blanc d'œuf cru et frais\n" +
                "678660 kg par jour de saumon fumé\n" +
                "700701 kg par jour de de tournesol préparer\n" +
                "726971 kg par jour poumon d'agneau\n" +
                "728916 kg par jour de protéines en poudre\n" +
                "741853 kg par jour de poudre de café instantané ordinaire\n" +
                "760529 kg par jour de Macro (poisson scombri)\n" +
                "779551 kg par jour de romarin séché\n" +
                "831733 kg par jour de lentilles crues\n" +
                "871723 kg par jour de dinde grillée, viande et peau\n" +
                "882812 kg par jour de Noisettes\n" +
                "920405 kg par jour d'espadon\n" +
                "929841 kg par jour de noix\n" +
                "930714 kg par jour de noix de cajou, rôties à sec, additionnées de sel\n" +
                "985487 kg par jour d'ail en poudre\n" +
                "1006253 kg par jour de graisse d'agneau\n" +
                "1007614 kg par jour gresse de poulet\n" +
                "1008229 kg par jour Molokhia (jute)\n" +
                "1061835 kg par jour d'œufs\n" +
                "1066878 kg par jour de poisson blanc\n" +
                "1070803 kg par jour de bananes séchées (lyophilisé) ou en poudre\n" +
                "1078118 kg par jour de champignons portabella grillés\n" +
                "1120858 kg par jour d'huile d'olive\n" +
                "1122220 kg par jour d'huile de maïs\n" +
                "1384410 kg par jour de sucre de stévia\n" +
                "1434838 kg par jour de crevette et chevrette, types mixtes\n" +
                "1525273 kg par jour de pain de blé entier préparé commercialement (pain grillé)\n" +
                "1608589 kg par jour moutarde jaune préparée\n" +
                "1675647 kg par jour de lait\n" +
                "1738112 kg par jour de pain blanc\n" +
                "1802879 kg par jour pop-corn huile légère et peu de sel\n" +
                "1951131 kg par jour de pâtes cuites\n" +
                "1983437 kg par jour Chips de pommes de terre (chips) avec du sel\n" +
                "1987824 kg par jour de parmesan sans matières grasses\n" +
                "2046891 kg par jour de lentilles germées frites sans sel\n" +
                "2053766 kg par jour farine de pois chiche\n" +
                "2281415 kg par jour de menthe séchée\n" +
                "2345390 kg par jour de pain de blé grillé\n" +
                "2345390 kg par jour de pain de blé entier commercial\n" +
                "2576264 kg par jour d'ail cru\n" +
                "2797252 kg par jour de sucre\n" +
                "2801401 kg par jour de couscous cuit\n" +
                "2844962 kg par jour de bâton de vanille ouverts mis dans la votka (a boire)\n" +
                "2846391 kg par jour, une boisson alcoolisée distillée brute telle que la tequila ou le whisky\n" +
                "3067918 kg par jour de sucre de fruits secs\n" +
                "3094742 kg par jour Pâtes, sans gluten, avec farine de maïs et de riz, préparer\n" +
                "3274767 kg par jour de thé vert\n" +
                "3387501 kg par jour harissa\n" +
                "3675875 kg par jour d'aubergines\n" +
                "3752907 kg par jour d'eau\n" +
                "3755463 kg par jour d'ananas en conserve\n" +
                "3824496 kg par jour Exposition aux UV de champignons Portabella, crus\n" +
                "3834552 kg par jour de champignons en conserve\n" +
                "3854176 kg par jour (dattes)  \n" +
                "3964773 kg par jour de poires\n" +
                "3964773 kg par jour d'artichauts\n" +
                "3977207 kg par jour de bonbons à la gélatine préparés avec sucre et arôme\n" +
                "3997556 kg par jour de pommes\n" +
                "4017816 kg par jour de champignons portabella crus\n" +
                "4060602 kg par jour vin boisson alcoolisée à base de raisins rouges\n" +
                "4072203 kg par jour de maïs jaune en conserve\n" +
                "4073818 kg par jour pomme sans peau\n" +
                "4329135 kg par jour Poivrons, doux, verts, cuits, bouillis, égouttés\n" +
                "4405422 kg par jour piment rouge cru\n" +
                "4474300 kg par jour de tomates rouges mûres cuites\n" +
                "4488305 kg par jour de riz brun bouilli Uncle Buns\n" +
                "4599488 kg par jour d'artichauts (bouillis et égouttés\n" +
                "4622665 kg par jour de navet\n" +
                "4697784 kg par jour de concombre pelé\n" +
                "4708268 kg par jour de crème de blé\n" +
                "4708806 kg par jour d'oignons doux\n" +
                "4741739 kg par jour de chevrette cuites (non congelées)\n" +
                "4916781 kg par jour Citrouille indienne crue (Navajo)\n" +
                "4956228 kg par jour Pêches en tranches, congelées avec du sucre\n" +
                "4968251 kg par jour de bananes fraîches\n" +
                "5054660 kg par jour de racine de gingembre crue\n" +
                "5124504 kg par jour d'oranges clémentines \n" +
                " 5206488 kg par jour de raisins rouges\n" +
                "5640638 kg par jour d'oranges nombril (tomson)\n" +
                "5642875 kg par jour de riz blanc moyen cuit\n" +
                "5805727 kg par jour de confiture faible en sucre \n" +
                "5971592 kg par jour de grenade\n" +
                "5993906 kg par jour de chou \n" +
                "6110566 kg par jour de jus de grenade \n" +
                "6749321 kg par jour de maïs jaune en conserve, sans sel, solides et liquides\n" +
                "7136477 kg par jour de pommes de terre\n" +
                "The maximum consumption limits per food per day of the Tunisian population \n" +
                "\n" +
                "30026 kg per day of lamb liver\n" +
                "57230 kg per day of salt\n" +
                "62719 kg per day of dried basil\n" +
                "63166 kg per day of sage powder\n" +
                "68034 kg per day of octopus\n" +
                "68228 kg per day of orange juice powder\n" +
                "79680 kg per day of dried coriander leaves\n" +
                "114698 kg per day of dried egg white\n" +
                "145979 kg per day clove flour\n" +
                "151058 kg per day of oysters\n" +
                "156130 kg per day of freeze-dried parsley\n" +
                "163835 kg per day of dry cocoa powder\n" +
                "196809 kg per day of dried Brazilian almonds\n" +
                "216624 kg per day of stinging nettles \n" +
                "219134 kg per day of cream of tartar\n" +
                "262920 kg per day of fresh basil\n" +
                "263519 kg per day of canned sardines in oil\n" +
                "265509 kg per day of ginger powder\n" +
                "297609 kg per day of boiled turnip greens\n" +
                "299379 kg per day of bread yeast\n" +
                "314171 kg per day of red chilli powder\n" +
                "325165 kg per day Gruyère\n" +
                "332845 kg per day of boiled rice\n" +
                "364297 kg per day of almonds\n" +
                "370474 kg per day of raw gelatin powder\n" +
                "411023 kg per day of flax seeds\n" +
                "428571 kg per day cinnamon powder\n" +
                "438431 kg per day of blue fish\n" +
                "483067 kg per day of cumin seeds\n" +
                "483537 kg per day of calf\n" +
                "527672 kg per day of chicken\n" +
                "551409 kg per day, fennel seeds, peppers\n" +
                "555944 kg per day of powdered barley\n" +
                "555986 kg per day of enriched chocolate powder\n" +
                "584489 kg per day of dried sesame seeds\n" +
                "591053 kg per day of black pepper\n" +
                "602473 kg per day of pistachios\n" +
                "606593 kg per day of carrots\n" +
                "619667 kg per day of pumpkin seeds\n" +
                "628034 kg per day of canned tuna in oil, drained\n" +
                "630871 kg per day of lamb meat\n" +
                "643199 kg per day Basil Seeds\n" +
                "664566 kg per day of pine nuts\n" +
                "670271 kg per day of raw and fresh egg white\n" +
                "678660 kg per day of smoked salmon\n" +
                "700701 kg per day of sunflower prepare\n" +
                "726971 kg per day lamb lung\n" +
                "728916 kg per day of protein powder\n" +
                "741853 kg per day of regular instant coffee powder\n" +
                "760529 kg per day of Macro (scombri fish)\n" +
                "779551 kg per day of dried rosemary\n" +
                "831733 kg per day of raw lentils\n" +
                "871723 kg per day of grilled turkey, meat and skin\n" +
                "882812 kg per day of Hazelnuts\n" +
                "920405 kg per day of swordfish\n" +
                "929841 kg per day of nuts\n" +
                "930714 kg per day of cashew nuts, dry roasted, with added salt\n" +
                "985487 kg per day of garlic powder\n" +
                "1006253 kg per day of lamb fat\n" +
                "1007614 kg per day chicken fat\n" +
                "1008229 kg per day Molokhia (jute)\n" +
                "1061835 kg per day of eggs\n" +
                "1066878 kg per day of white fish\n" +
                "1070803 kg per day of dried (freeze-dried) or powdered bananas\n" +
                "1078118 kg per day of grilled portabella mushrooms\n" +
                "1120858 kg per day of olive oil\n" +
                "1122220 kg per day of corn oil\n" +
                "1384410 kg per day of stevia sugar\n" +
                "1434838 kg per day of shrimp and prawn, mixed types\n" +
                "1525273 kg per day of commercially prepared whole wheat bread (toast)\n" +
                "1608589 kg per day prepared yellow mustard\n" +
                "1675647 kg per day of milk\n" +
                "1738112 kg per day of white bread\n" +
                "1802879 kg per day of popcorn light oil and little salt\n" +
                "1951131 kg per day of cooked pasta\n" +
                "1983437 kg per day of Potato chips (chips) with salt\n" +
                "1987824 kg per day of fat-free parmesan cheese\n" +
                "2046891 kg per day of fried sprouted lentils without salt\n" +
                "2053766 kg per day of chickpea flour\n" +
                "2281415 kg per day of dried spearmint\n" +
                "2345390 kg per day of toasted wheat bread\n" +
                "2345390 kg per day of commercial whole wheat bread\n" +
                "2576264 kg per day of raw garlic\n" +
                "2797252 kg per day of sugar\n" +
                "2801401 kg per day of cooked couscous\n" +
                "2844962 kg per day of open vanilla sticks put in the votka (to drink)\n" +
                "2846391 kg per day of raw distilled alcoholic beverage such as tequila or whiskey\n" +
                "3067918 kg per day of dried fruit sugar\n" +
                "3094742 kg per day Pasta, gluten-free, with corn and rice flour, boiled\n" +
                "3274767 kg per day of green tea\n" +
                "3387501 kg per day of harissa\n" +
                "3675875 kg per day of eggplant\n" +
                "3752907 kg per day of water\n" +
                "3755463 kg per day of canned pineapple\n" +
                "3824496 kg per day of exposured to uv portabella mushrooms, raw\n" +
                "3834552 kg per day of canned mushrooms\n" +
                "3854176 kg per day (dates)\n" +
                "3964773 kg per day of pears\n" +
                "3964773 kg per day of artichokes\n" +
                "3977207 kg per day of gelatin candies prepared with sugar and flavoring\n" +
                "3997556 kg per day of apples\n" +
                "4017816 kg per day of raw portabella mushrooms\n" +
                "4060602 kg per day wine alcoholic drink made from red grapes\n" +
                "4072203 kg per day of canned yellow corn\n" +
                "4073818 kg per day apple without skin\n" +
                "4329135 kg per day Peppers, sweet, green, cooked, boiled, drained\n" +
                "4405422 kg per day raw red pepper\n" +
                "4474300 kg per day of cooked ripe red tomatoes\n" +
                "4488305 kg per day of boiled brown rice Uncle Bens\n" +
                "4599488 kg per day of artichokes (boiled and drained\n" +
                "4622665 kg per day of turnip\n" +
                "4697784 kg per day of peeled cucumber\n" +
                "4708268 kg per day of cream of wheat\n" +
                "4708806 kg per day of sweet onions\n" +
                "4741739 kg per day of cooked shrimps (not frozen)\n" +
                "4916781 kg per day of Raw Indian Pumpkin (Navajo)\n" +
                "4956228 kg per day of Sliced peaches, frozen with sugar\n" +
                "4968251 kg per day of fresh bananas\n" +
                "5054660 kg per day of raw ginger root\n" +
                "5124504 kg per day of clementine oranges\n" +
                "5206488 kg per day of red grapes\n" +
                "5640638 kg per day of (Thompson) navel oranges\n" +
                "5642875 kg per day of average size white rice cooked\n" +
                "5805727 kg per day of low sugar jam\n" +
                "5971592 kg per day of pomegranate\n" +
                "5993906 kg per day of cabbage \n" +
                "6110566 kg per day of pomegranate juice \n" +
                "6749321 kg per day of canned yellow corn, without salt, solids and liquids\n" +
                "7136477 kg per day of potatoes");
        // Found through the same activity-wide lookup as the text view. If the current layout
        // lacks backto, this is null and setting the listener below throws.
        Button back = MainActivity.homeActivity.findViewById(R.id.backto);
        // A new listener is created on each call and replaces any earlier one on this button. It
        // receives this fragment together with the constant 4, which must stay whatever value
        // ClickListener expects for this screen.
        back.setOnClickListener(new listeners.ClickListener(4, this));
        // Looked up the same way as the back button. It must exist in the activity's current
        // layout, or the next line throws a NullPointerException.
        Button copyButton = MainActivity.homeActivity.findViewById(R.id.copy_production);
        // Passes this fragment, the constant 2 and the very TextView just filled, so the listener
        // holds a direct reference to the view showing the list rather than a copy of its text.
        // The argument order differs from ClickListener above: fragment first, then the number.
        // Any change to either constructor must keep both calls in step. As with the back button,
        // each call installs a new listener that replaces the previous one.
        copyButton.setOnClickListener(new listeners.CopyClickListener(this, 2, production));
    }
}
