/*
 * Builds and runs the main menu. show() places a background, a grid of faint stones, a logo and
 * menu buttons on mainStage, and e(delta) processes mainStage and any open dialog every frame. The
 * three mode buttons open showGameDialog, whose button calls game.showLevel with the chosen mode.
 * The theme button opens showShop, where gold stored in game.prefs buys and selects stone sets and
 * tables. Each dialog method replaces the shared dialogStage field and passes it to i_2.d.a, and
 * each close handler passes mainStage back; show() must run first because it sets screenWidth,
 * screenHeight and mainStage, which every other method reads.
 */
package app.menu;

import f1.i_2;
import f1.r_2;

import java.util.ArrayList;
import java.util.Random;

import k1.m_2;

import q1.f_2;
import q1.h_2;

import s1.c_2;
import s1.g_2;

import u1.c0_2;

import app.game.BackgroundFactory;
import app.game.GameScreen;
import app.game.HighlightedTile;
import app.game.LabelScene;
import app.game.Tile;

public class MenuScreen implements r_2 {
    h_2 mainStage;
    h_2 dialogStage;

    /**
     * Assigned only in show(), so every dialog is sized from the screen size read there, not from
     * later values passed to d(width, height).
     */
    float screenWidth;
    float screenHeight;
    /**
     * Points at the gold label built by the most recent showShop call; the purchase handlers
     * rewrite its text after deducting gold.
     */
    public c_2 goldLabel;
    /**
     * Set in showShop, which passes game.rewardedAdReady to its k0; tapping it passes false.
     */
    public s1.b_2 watchButton;
    /**
     * Filled once in show(); e() walks this list every frame to change each stone's alpha.
     */
    ArrayList<HighlightedTile> stones = new ArrayList<>();
    GameScreen game;

    public MenuScreen(GameScreen game) {
        this.game = game;
    }

    @Override
    public void show() {
        screenWidth = i_2.b.getWidth();
        screenHeight = i_2.b.getHeight();
        mainStage = new h_2(new w1.a_2());
        game.game.setAdVisible(false);
        q1.b_2 background = new s1.b_2(game.textureLoader.loadTexture("giris_back.jpg"));
        background.h0(screenWidth, screenHeight);
        mainStage.K(background);
        // Loop bounds divide by 160 and 110 while placement uses steps of 160 and 310: on an
        // 800x1280 screen i runs 0 to 4 and j 0 to 11, giving 60 stones at x multiples of 160 and
        // y multiples of 310.
        for (int i = 0; i < screenWidth / 160f; i++) {
            for (int j = 0; j < screenHeight / 110f; j++) {
                // Each stone draws its folder at random from tas0 to tas7.
                HighlightedTile stone = new HighlightedTile(game.textureLoader.loadTexture("tas" + new Random().nextInt(8) + "/tas_bos.png"));
                stone.h0(150, 300);
                stone.c0(i * 160, j * 310);
                k1.b_2 color = stone.u();
                // Starting alpha is 0, 0.1 or 0.2.
                color.d = new Random().nextInt(3) / 10f;
                stone.X(color);
                // targetX holds this stone's per-frame alpha step, 0 to 0.001 in steps of 0.0001;
                // a stone that draws 0 keeps its starting alpha for good.
                stone.targetX = new Random().nextInt(11) / 10000f;
                mainStage.K(stone);
                stones.add(stone);
            }
        }


        q1.b_2 logo = new s1.b_2(game.textureLoader.loadTexture("logo.png"));

        // On an 800x1280 screen Z gets 320; if w() returns that, l0 gets 566.4, m0 gets (800 -
        // 566.4) / 2 = 116.8 and n0 gets 1280 - 320 - 48 = 912.
        logo.Z(i_2.b.getHeight() / 4f);
        logo.l0(logo.w() * 1.77f);
        logo.m0((i_2.b.getWidth() - logo.G()) / 2f);
        logo.n0(i_2.b.getHeight() - logo.w() - logo.w() * .15f);
        mainStage.K(logo);

        float boySutunuAdedi = 2;
        float boxSize = i_2.b.getHeight() / boySutunuAdedi;
        if (boxSize > i_2.b.getWidth())
            boxSize = i_2.b.getWidth();
        float m = boxSize * .05f;
        // Worked for 800x1280: 1280 / 2 = 640 stays under the width cap, m = 32, and boxSize =
        // (640 - 3 * 32) / 2 = 272, leaving a gap m before, between and after the two boxes.
        boxSize = (boxSize - m * (boySutunuAdedi + 1)) / boySutunuAdedi;


        float toplam = i_2.b.getWidth();


        LabelScene button = new LabelScene(boxSize, boxSize, game.fontLarge);


        button.setBackgroundImage("hepsi_bes.png");
        button.setLabelText(game.bundle.d("five"), 1, .1f);
        // The x value centres the two boxes and three gaps in the screen width and adds one gap:
        // (800 - (96 + 544)) / 2 + 32 = 112; y is a quarter of the height plus m, 352.
        button.c0((toplam - (m * 3 + boxSize * 2)) / 2f + m, i_2.b.getHeight() * 0.25f + m);
        button.label.Z(button.w() / 2f);

        mainStage.K(button);
        game.buttonEffects.addButtonEffect(button, 1.1f);
        button.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                showGameDialog(BoardScreen.MODE_SCORED);
            }
        });

        LabelScene button1 = new LabelScene(boxSize, boxSize, game.fontLarge);
        button1.setBackgroundImage("block.png");
        button1.setLabelText(game.bundle.d("block"), 1, .1f);
        // Takes the same J() as the first button and an x one gap past its H() + G(), which is 112
        // + 272 + 32 = 416 in the worked case.
        button1.c0(button.H() + button.G() + m, button.J());
        button1.label.Z(button1.w() / 2f);
        mainStage.K(button1);
        game.buttonEffects.addButtonEffect(button1, 1.1f);
        button1.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                showGameDialog(BoardScreen.MODE_NO_PASS);
            }
        });

        // Width spans both square buttons plus the gap between them, 2 * 272 + 32 = 576 in the
        // worked case.
        LabelScene button4 = new LabelScene(boxSize * 2 + m, boxSize, game.fontLarge);
        button4.setBackgroundImage("classic.png");
        button4.setLabelText(game.bundle.d("classic"), 1, .15f);
        // Shares the first button's x, with y one box and one gap further along: 352 + 272 + 32 =
        // 656.
        button4.c0(button.H(), button.J() + button.w() + m);
        // Label width is G() less 0.8 times w(), and m0 then moves it so its right edge meets the
        // button's right edge.
        button4.label.l0(button4.G() - button4.w() * .8f);
        button4.label.m0(button4.G() - button4.label.G());
        mainStage.K(button4);
        game.buttonEffects.addButtonEffect(button4, 1.1f);
        button4.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                showGameDialog(BoardScreen.MODE_CLASSIC);
            }
        });


        // An eighth of the screen height, 160 on a 1280-high screen; x centres it and y is set to
        // its own size.
        float boxSize2 = i_2.b.getHeight() * .125f;
        LabelScene button2 = new LabelScene(boxSize2, boxSize2, game.fontLarge);


        button2.setBackgroundImage("theme_icon.png");
        button2.setLabelText(game.bundle.d("temalar"), 1, .1f);
        button2.c0((i_2.b.getWidth() - boxSize2) / 2f, boxSize2);
        button2.label.l0(boxSize2);
        button2.label.Z(boxSize2 / 2f);
        button2.label.n0(0);
        game.buttonEffects.addButtonEffect(button2, 1.1f);
        mainStage.K(button2);
        button2.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                showShop();

            }
        });


        LabelScene button3 = new LabelScene(boxSize2 * .6f, boxSize2 * .6f, game.fontLarge);

        button3.setBackgroundImage("privacy.png");
        button3.setLabelText(game.bundle.d("privacy"), 1, .1f);
        // x starts where button2 ends, and the 0.2 offset is half of the 0.4 size difference, so
        // this 0.6-size button is centred against button2 along y.
        button3.c0(button2.H() + button2.G(), button2.J() + boxSize2 * .2f);
        button3.label.l0(button3.G());
        button3.label.Z(button3.w() / 2f);
        button3.label.n0(0);
        game.buttonEffects.addButtonEffect(button3, 1.1f);
        // the privacy button is only shown on iOS
        if (i_2.a.a() == f1.c_2.a_2.iOS)
            mainStage.K(button3);
        button3.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                i_2.f.a("https://privacy.example/");

            }
        });


        i_2.d.a(mainStage);
        // Once count exceeds 4 and rate is still unset, count is reset to -10 before the dialog
        // opens, so it must climb 15 steps past 4 before show() offers the dialog again.
        if (game.prefs.d("count") > 4 && !game.prefs.b("rate")) {
            game.prefs.c("count", -10);
            game.prefs.flush();
            showRateDialog();
        }


        if (!game.interstitialScheduled) {

            // Setting the flag before scheduling means only the first show() queues the
            // interstitial.
            game.interstitialScheduled = true;

            new c0_2().d(new c0_2.a_2() {
                @Override
                public void run() {
                    game.game.showInterstitialAd();

                }
            }, 3);
        }


    }


    @Override
    public void d(int width, int height) {

    }

    @Override
    public void e(float delta) {
        // color and depth buffer bits
        i_2.g.glClear(16640);
        mainStage.J(delta);
        mainStage.S();
        // Stays null until one of the dialog methods builds it.
        if (dialogStage != null) {
            dialogStage.I();
            dialogStage.S();
        }


        // raise each background stone's alpha, starting over once it passes 0.3
        for (int i = 0; i < stones.size(); i++) {
            HighlightedTile stone = stones.get(i);
            k1.b_2 color = stone.u();
            // Alpha rises by targetX each frame and drops to 0 once the next value would pass 0.3;
            // with a step of 0.001 a stone starting at 0 cycles about every 300 frames.
            color.d = color.d + stone.targetX > .3f ? 0 : color.d + stone.targetX;
            stone.X(color);
        }
    }


    @Override
    public void a() {
        mainStage.a();
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void f() {

    }

    public void showGameDialog(int mode) {

        // Each call builds a fresh dialogStage and passes it to i_2.d.a, the same call show() and
        // the close handler make with mainStage.
        dialogStage = new h_2(new w1.a_2());
        i_2.d.a(dialogStage);
        // oran is the K()/N() ratio of the dialog_v.png texture; it is applied below to the panel
        // width.
        float oran = game.textureLoader.loadTexture("dialog_v.png").K() / (float) game.textureLoader.loadTexture("dialog_v.png").N();
        m_2 backRegion = new BackgroundFactory().createTexture();
        g_2 back = new s1.b_2(backRegion);
        back.t0(true);
        dialogStage.K(back);
        j1.a_2 region = i_2.e.a("dialog_v.png");

        m_2 dialogTexture = new m_2(region);


        q1.b_2 back1 = new s1.b_2(dialogTexture);
        // Panel width is 90% of the screen, 720 on an 800-wide screen; Z receives G() times oran,
        // and m0 and n0 centre it on both axes.
        back1.l0(this.screenWidth * 0.9f);
        back1.Z(back1.G() * oran);
        back1.m0(this.screenWidth * 0.5f - back1.G() * 0.5f);
        back1.n0(this.screenHeight * .5f - back1.w() * 0.5f);
        dialogStage.K(back1);
        String title;

        // Any mode other than MODE_CLASSIC and MODE_SCORED gets the block title.
        if (mode == BoardScreen.MODE_CLASSIC)
            title = game.bundle.d("classic");
        else if (mode == BoardScreen.MODE_SCORED)
            title = game.bundle.d("five");
        else
            title = game.bundle.d("block");


        c_2 jet = (new c_2(title, new c_2.a_2(game.fontLarge, k1.b_2.e)));

        jet.y0(1);


        jet.h0(1, 1);
        jet.c0(screenWidth * .5f, back1.J() + back1.w() * .92f);
        // Text scale grows with screen width: 800 / 200 * 0.05 = 0.2.
        jet.A0(screenWidth / 200f * .05f, screenWidth / 200f * .05f);
        dialogStage.K(jet);

        // The rules text key is built from the mode number, so each mode value needs its own
        // drawRules entry in the bundle; title is reused for it.
        title = game.bundle.d("drawRules" + mode);


        c_2 jet1 = (new c_2(title, new c_2.a_2(game.fontSmall, k1.b_2.h)));
        jet1.y0(1);

        jet1.h0(1, 1);
        jet1.c0(screenWidth * .5f, back1.J() + back1.w() * .65f);
        // Smaller scale than the title: 800 / 200 * 0.03 = 0.12.
        jet1.A0(screenWidth / 200f * .03f, screenWidth / 200f * .03f);
        dialogStage.K(jet1);
        float r = game.textureLoader.loadTexture("btn_red_long.png").N();
        // h is the K()/N() ratio of btn_red_long.png, so Z gets the button width times that ratio.
        float h = game.textureLoader.loadTexture("btn_red_long.png").K() / r;

        LabelScene btn = (new LabelScene(screenWidth, screenHeight, game.fontLarge));
        btn.l0(screenWidth * 0.6f);
        btn.Z(btn.G() * h);
        btn.setBackgroundImage("btn_red_long.png");
        btn.setLabelText(game.bundle.d("new"), 1, 0.025f);
        // x centres the button at 60% of screen width; y sits at 10% of the panel's w() above its
        // J().
        btn.c0(screenWidth * 0.5f - btn.G() * 0.5f, back1.J() + back1.w() * 0.1f);
        btn.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                // mode is the method parameter, captured by the listener, so the started level
                // matches the dialog's title and rules.
                game.showLevel(mode, false);
            }
        });
        dialogStage.K(btn);
        game.buttonEffects.addButtonEffect(btn, 1.1f);


        s1.b_2 back2 = (new s1.b_2(game.textureLoader.loadTexture("kapat.png")));
        back2.h0(screenWidth * .08f, screenWidth * .08f);
        // Close button goes at 89% of the panel's G() and 90% of its w(), near its corner.
        back2.c0(back1.H() + back1.G() * 0.89f, back1.J() + back1.w() * 0.9f);
        dialogStage.K(back2);
        game.buttonEffects.addImageEffect(back2, 1.1f);
        back2.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {

                dialogStage.a();
                i_2.d.a(mainStage);

            }


        });


    }

    public void showRateDialog() {

        dialogStage = new h_2(new w1.a_2());
        i_2.d.a(dialogStage);
        m_2 backRegion = new BackgroundFactory().createTexture();
        g_2 back = new s1.b_2(backRegion);
        back.t0(true);
        dialogStage.K(back);
        j1.a_2 region = i_2.e.a("dialog_v.png");

        m_2 dialogTexture = new m_2(region);

        q1.b_2 back1 = new s1.b_2(dialogTexture);
        // Square panel, both sides 90% of screen width, with n0 at 30% of screen height.
        back1.h0(screenWidth * 0.9f, screenWidth * 0.9f);
        back1.m0(this.screenWidth * 0.5f - back1.G() * 0.5f);
        back1.n0(this.screenHeight * .3f);
        dialogStage.K(back1);
        String title = game.bundle.d("rate");
        c_2 jet = (new c_2(title, new c_2.a_2(game.fontLarge, k1.b_2.x)));
        jet.y0(1);
        jet.h0(1, 1);
        jet.c0(screenWidth * .5f, back1.J() + back1.w() * .92f);
        // Scales here come from screen height rather than width: 1280 / 200 * 0.02 = 0.128.
        jet.A0(screenHeight / 200f * .02f, screenHeight / 200f * .02f);
        dialogStage.K(jet);
        jet = (new c_2(game.bundle.d("ratetext"), new c_2.a_2(game.fontSmall, k1.b_2.h)));
        jet.y0(1);
        jet.h0(1, 1);
        jet.c0(screenWidth * .5f, back1.J() + back1.w() * .52f);
        jet.A0(screenHeight / 200f * .02f, screenHeight / 200f * .02f);
        dialogStage.K(jet);


        float r = game.textureLoader.loadTexture("btn_red.png").N();
        float h = game.textureLoader.loadTexture("btn_red.png").K() / r;

        LabelScene btn = (new LabelScene(screenWidth, screenHeight, game.fontLarge));
        btn.l0(screenWidth * 0.25f);
        btn.Z(btn.G() * h);
        btn.setBackgroundImage("btn_red.png");
        btn.setLabelText(game.bundle.d("later"), 1, 0.025f);
        // With C() at 1 the two button midpoints sit 0.18 screen widths either side of centre: 256
        // and 544 on an 800-wide screen.
        btn.c0(screenWidth * 0.5f - screenWidth * 0.18f - btn.G() * 0.5f * btn.C(), back1.J() + back1.w() * 0.15f);
        dialogStage.K(btn);
        btn.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                // Same reset as show(), so choosing later delays the next offer by 15 count steps.
                game.prefs.c("count", -10);
                game.prefs.flush();
                dialogStage.a();
                i_2.d.a(mainStage);

            }
        });
        LabelScene btn2 = (new LabelScene(screenWidth, screenHeight, game.fontLarge));
        btn2.l0(screenWidth * 0.25f);
        btn2.Z(btn2.G() * h);
        btn2.setBackgroundImage("btn_blue.png");
        btn2.setLabelText(game.bundle.d("rate1"), 1, 0.025f);
        btn2.c0(screenWidth * 0.5f + screenWidth * 0.18f - btn2.G() * 0.5f * btn2.C(), back1.J() + back1.w() * 0.15f);
        dialogStage.K(btn2);
        btn2.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                // Setting rate makes the check in show() fail for good, so this dialog is not
                // offered again.
                game.prefs.putBoolean("rate", true);
                game.prefs.flush();
                dialogStage.a();
                i_2.d.a(mainStage);

                game.game.showRateApp();


            }


        });


    }

    public void showShop() {


        // Forces a 1:2 panel: 800x1280 gives 720 and 1152, ratio 1.6, so boxSize becomes 576;
        // 720x1600 gives 648 and 1440, ratio 2.22, so back is cut to 1296.
        float boxSize = screenWidth * .9f;
        float back = i_2.b.getHeight() * .9f;
        float toderupFaktor = back / boxSize;
        if (toderupFaktor > 2) {
            back = 2 * boxSize;
        } else {
            boxSize = back / 2f;
        }

        q1.e_2 shopPanel = new q1.e_2();

        shopPanel.h0(boxSize, back);
        // Centres the panel on the screen; all children below are placed from boxSize and back /
        // 2.
        shopPanel.c0((i_2.b.getWidth() - boxSize) / 2f, (i_2.b.getHeight() - back) / 2f);

        dialogStage = new h_2(new w1.a_2());
        i_2.d.a(dialogStage);
        m_2 backRegion = new BackgroundFactory().createTexture();
        g_2 back1 = new s1.b_2(backRegion);
        back1.t0(true);
        dialogStage.K(back1);
        dialogStage.K(shopPanel);


        q1.b_2 back6 = new s1.b_2(game.textureLoader.loadTexture("shop.png"));
        back6.h0(.9f * boxSize, 1.8f * boxSize);

        // Since back is always twice boxSize, back / 2 - 0.9 boxSize is 0.1 boxSize, which centres
        // the 1.8-boxSize image in the panel height.
        back6.c0(.05f * boxSize, back / 2f - .9f * boxSize);
        shopPanel.r0(back6);


        LabelScene btn = (new LabelScene(boxSize * .2f, boxSize * .07f, game.fontLarge));

        btn.setBackgroundImage("coin_mar.png");
        // Shows the stored goldCount at the time the shop opens.
        btn.setLabelText("" + game.prefs.d("goldCount"), 1, .5f);
        btn.c0(.75f * boxSize - btn.G() * .5f, back / 2f + .7f * boxSize);
        // Stored so purchase handlers in this shop can refresh the count.
        goldLabel = btn.label;

        shopPanel.r0(btn);
        s1.b_2 watch = new s1.b_2(game.textureLoader.loadTexture("watch.png"));
        watch.h0(boxSize * .22f, boxSize * .07f);
        watch.c0(boxSize * .13f, back / 2f + .7f * boxSize);
        watchButton = watch;

        shopPanel.r0(watch);
        // k0 gets game.rewardedAdReady as it stands when the shop opens.
        watchButton.k0(game.rewardedAdReady);
        watchButton.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {
                game.game.showRewardedAd();

                // Passes false right after requesting the ad, so repeated taps before another k0
                // call reach k0 with false.
                watchButton.k0(false);

            }
        });


        q1.b_2 close = new s1.b_2(game.textureLoader.loadTexture("kapat.png"));

        close.h0(boxSize * .09f, boxSize * .09f);
        close.c0(.86f * boxSize, .75f * boxSize + back / 2f);
        shopPanel.r0(close);
        close.k(new t1.b_2() {
            @Override
            public void l(f_2 touch, float x, float y) {

                dialogStage.a();
                i_2.d.a(mainStage);

            }
        });

        // Price per stone set, indexed row * 3 + column over the 3x3 grid; index 0 costs 0.
        ArrayList<Integer> prices = new ArrayList<>();
        prices.add(0);
        prices.add(1);
        prices.add(2);
        prices.add(3);
        prices.add(3);
        prices.add(3);
        prices.add(3);
        prices.add(3);
        prices.add(3);
        // Price per table, indexed row * 3 + column over the 2x3 grid; index 0 costs 0.
        ArrayList<Integer> prices1 = new ArrayList<>();
        prices1.add(0);
        prices1.add(5);
        prices1.add(5);
        prices1.add(5);
        prices1.add(5);
        prices1.add(5);

        c_2 jet = (new c_2(game.bundle.d("taslar"), new c_2.a_2(game.fontLarge, k1.b_2.e)));
        jet.y0(5);
        jet.h0(boxSize, 1);
        jet.c0(0, back / 2f + .7f * boxSize);

        jet.A0(boxSize / 200f * .05f, boxSize / 200f * .05f);
        shopPanel.r0(jet);

        ArrayList<c_2> uiLabels = new ArrayList<>();
        ArrayList<c_2> uiLabels1 = new ArrayList<>();


        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                q1.b_2 back5 = (new s1.b_2(game.textureLoader.loadTexture("shop_ic.png")));
                back5.h0(boxSize * .2f, boxSize * .2f);
                // Columns sit at -0.23, 0 and +0.23 boxSize around the centre and rows step 0.27
                // boxSize apart; with boxSize 576 that is about 132 pixels either side.
                back5.c0(boxSize * .5f - back5.G() * .5f + (y - 1) * boxSize * .23f, back / 2f + .47f * boxSize - x * boxSize * .27f);
                shopPanel.r0(back5);

                Tile tile = new Tile();

                tile.first = 1;
                tile.second = 6;
                // s and k are effectively final copies of the loop counters so the listener can
                // capture them; its own x and y parameters shadow the counters.
                int s = x;
                int k = y;
                // Gives the preview tile the texture for stone set x * 3 + y.
                game.tileTextures.assignTexture(tile, x * 3 + y);
                q1.b_2 tile2 = (new s1.b_2(tile.getTexture()));
                tile2.h0(boxSize * .08f, boxSize * .16f);
                tile2.c0(boxSize * .5f - tile2.G() * .5f + (y - 1) * boxSize * .23f, back / 2f + .49f * boxSize - x * boxSize * .27f);
                shopPanel.r0(tile2);

                LabelScene b = new LabelScene(boxSize * .2f, boxSize * .07f, game.fontLarge);
                b.setBackgroundImage("btn_blue.png");
                String say;
                // Label text: selected if this index is the stored selection, select if stone plus
                // index is owned, otherwise the price.
                if (game.prefs.d("selectedStone") == s * 3 + k)
                    say = game.bundle.d("selected");
                else if (game.prefs.b("stone" + (s * 3 + k)))
                    say = game.bundle.d("select");
                else
                    say = prices.get(s * 3 + k) + "";
                b.setLabelText(say, 1, .5f);
                b.c0(boxSize * .5f - b.G() * .5f + (y - 1) * boxSize * .23f, back / 2f + .41f * boxSize - x * boxSize * .27f);
                shopPanel.r0(b);
                // Labels are added in index order, so uiLabels.get(i) is stone set i's label; the
                // handlers rely on this to find the previous selection.
                uiLabels.add(b.label);
                b.k(new t1.b_2() {
                    @Override
                    public void l(f_2 touch, float x, float y) {
                        // Owned set: only the selection changes, no gold is spent.
                        if (game.prefs.b("stone" + (k + s * 3))) {
                            System.out.println("soa" + game.prefs.d("selectedStone"));
                            // The old selection's label is reset before the new one is set, so
                            // tapping the already selected set still ends with selected.
                            uiLabels.get(game.prefs.d("selectedStone")).C0(game.bundle.d("select"));
                            b.label.C0(game.bundle.d("selected"));

                            game.prefs.c("selectedStone", k + s * 3);
                            game.prefs.flush();
                        } else if (game.prefs.d("goldCount") >= prices.get(k + s * 3)) {
                            System.out.println("tashata :" + game.prefs.d("selectedStone"));
                            uiLabels.get(game.prefs.d("selectedStone")).C0(game.bundle.d("select"));
                            b.label.C0(game.bundle.d("selected"));
                            game.prefs.c("selectedStone", k + s * 3);
                            game.prefs.putBoolean("stone" + (k + s * 3), true);
                            // Deducts the price, for example gold 4 minus price 3 leaves 1, then
                            // flushes and updates goldLabel.
                            game.prefs.c("goldCount", game.prefs.d("goldCount") - prices.get(k + s * 3));
                            game.prefs.flush();

                            goldLabel.C0("" + game.prefs.d("goldCount"));

                            System.out.println("tashata :" + game.prefs.d("selectedStone"));
                        }
                    }
                });

            }
        }


        jet = (new c_2(game.bundle.d("tables"), new c_2.a_2(game.fontLarge, k1.b_2.e)));
        jet.y0(5);

        jet.h0(boxSize, 1);
        jet.c0(0, back / 2f - boxSize * .2f);
        jet.A0(boxSize / 200f * .05f, boxSize / 200f * .05f);
        shopPanel.r0(jet);


        for (int x = 0; x < 2; x++)
            for (int y = 0; y < 3; y++) {


                // Table images are numbered from 1, so index 0 loads masalar/1.jpg.
                q1.b_2 back5 = (new s1.b_2(game.textureLoader.loadTexture("masalar/" + (x * 3 + y + 1) + ".jpg")));
                back5.h0(boxSize * .2f, boxSize * .2f);
                back5.c0(boxSize * .5f - back5.G() * .5f + (y - 1) * boxSize * .23f, back / 2f - .42f * boxSize - x * boxSize * .27f);
                shopPanel.r0(back5);
                LabelScene b = new LabelScene(boxSize * .2f, boxSize * .065f, game.fontLarge);
                b.setBackgroundImage("btn_blue.png");
                String say;
                // Same label choice as the stones, using selectedBack and back plus index.
                if (game.prefs.d("selectedBack") == x * 3 + y)
                    say = game.bundle.d("selected");
                else if (game.prefs.b("back" + (x * 3 + y)))
                    say = game.bundle.d("select");
                else
                    say = prices1.get(x * 3 + y) + "";
                b.setLabelText(say, 1, .5f);
                b.c0(boxSize * .5f - b.G() * .5f + (y - 1) * boxSize * .23f, back / 2f - .48f * boxSize - x * boxSize * .27f);
                shopPanel.r0(b);
                uiLabels1.add(b.label);
                // Copies for the listener to capture, as in the stone grid.
                int s = x;
                int k = y;
                b.k(new t1.b_2() {
                    @Override
                    public void l(f_2 touch, float x, float y) {
                        // Owned table: only selectedBack changes and the two labels swap.
                        if (game.prefs.b("back" + (k + s * 3))) {

                            uiLabels1.get(game.prefs.d("selectedBack")).C0(game.bundle.d("select"));
                            b.label.C0(game.bundle.d("selected"));

                            game.prefs.c("selectedBack", k + s * 3);
                            game.prefs.flush();
                        } else if (game.prefs.d("goldCount") >= prices1.get(k + s * 3)) {
                            uiLabels1.get(game.prefs.d("selectedBack")).C0(game.bundle.d("select"));
                            b.label.C0(game.bundle.d("selected"));
                            game.prefs.c("selectedBack", k + s * 3);
                            game.prefs.putBoolean("back" + (k + s * 3), true);
                            // Deducts the table price and flushes before goldLabel shows the new
                            // total.
                            game.prefs.c("goldCount", game.prefs.d("goldCount") - prices1.get(k + s * 3));
                            game.prefs.flush();

                            goldLabel.C0("" + game.prefs.d("goldCount"));
                        }
                    }
                });
            }


    }


}
