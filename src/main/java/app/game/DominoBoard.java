/*
 * Places domino tiles on a board made of a center tile (game.pendingTile) and four chains
 * (leftChain, rightChain, upChain, downChain), lays out the player's and robot's racks, and turns
 * input on a hand tile into a preview and then a real placement. placeTile does both jobs: with
 * ghost true it only draws HighlightedTile previews, otherwise it attaches the tile and updates
 * the chains. In scored mode it totals the open ends of all chains and pays any total above 4 that
 * is a multiple of 5 through showScorePopup. showScorePopup credits the player or the robot
 * according to fromRack, which the latest placeTile call set. The listener from attachDragListener
 * fills ghosts and labels in its i handler and empties them in k, and computeScore repeats
 * placeTile's totals without touching the board.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import u1.b0_2;
import u1.c0_2;

import app.menu.BoardScreen;

public class DominoBoard {

    /**
     * HighlightedTile previews made by placeTile: one for an opening tile, otherwise one per child
     * of the tile being placed. In scored preview mode the entry at index i pairs with
     * labels.get(i), and both the repositioning loop near the end of placeTile and the k handler
     * rely on that pairing.
     */
    ArrayList<s1.b_2> ghosts = new ArrayList<s1.b_2>();
    /**
     * Score labels built only by previews in scored mode, one per preview tile; each shows the
     * total that placing the tile there would pay.
     */
    ArrayList<s1.c_2> labels = new ArrayList<s1.c_2>();
    BoardScreen game;
    /**
     * Horizontal space between neighbouring rack tiles, 1% of the screen width, used by both rack
     * layouts.
     */
    float tileGap;
    /**
     * The player's hand, read from game.playerHand once in the constructor; layoutRack and the
     * drag listener's end-of-turn check use it.
     */
    TileHolder rack;
    /**
     * Whether the tile in the latest placeTile call was in the player's hand when that call began;
     * showScorePopup reads it to decide whose score grows.
     */
    boolean fromRack;
    /**
     * Running sums of the raw x and y values seen by the m handler until |dragX| + |dragY| passes
     * 500; the k handler resets both to 0.
     */
    float dragX, dragY;
    /**
     * Value from b0_2.a() taken in the i handler; the k handler takes its short-press branches
     * only when b0_2.c of this value is below 150.
     */
    long dragStartTime;

    /**
     * Keeps the screen, sets tileGap to 1% of its width and takes the player's hand as rack, so
     * game.screenWidth and game.playerHand must already be set when this runs.
     */
    public DominoBoard(BoardScreen game) {

        this.game = game;
        tileGap = game.screenWidth * 0.01f;
        this.rack = game.playerHand;

    }

    /**
     * Lays p on the board or, with ghost true, only previews it: a preview draws a HighlightedTile
     * per target and never changes the chains, pendingTile or any score. fromHand takes p out of
     * the player's hand on a real placement and makes the call end with updateBoard; total false
     * skips the open-end sums so every computed total stays 0. Returns true when a score popup or
     * a center rebuild was started.
     */
    public boolean placeTile(Tile p, boolean ghost, boolean fromHand, boolean total) {

        if (!ghost)
            p.image.movable = false;

        // Read before the removal below, so a tile the player has just played still counts as the
        // player's. Replays during a center rebuild see false, since tiles already on the board
        // are no longer in the hand.
        fromRack = game.playerHand.tiles.contains(p);

        if (!ghost && fromHand) {

            game.playerHand.tiles.remove(p);

        }

        if (!ghost)
            p.image.highlighted = true;
        // Checked after the removal, so dominoSound.e() runs when either hand has just become
        // empty and the "sound" preference (default true) is on; the tasSound call further down
        // covers a move from hand while both hands still hold tiles.
        if (!ghost && (rack.tiles.size() == 0 || game.robotHand.tiles.size() == 0) && game.game.prefs.getBoolean("sound", true)) {

            game.game.dominoSound.e();

        }

        // per chain: value of its open end (c) and value p would add there (c2)
        int leftSum = 0, rightSum = 0, upSum = 0, downSum = 0;
        int leftSum2 = 0, rightSum2 = 0, upSum2 = 0, downSum2 = 0;

        // With total false, as in rebuild replays, this loop is skipped and all eight sums stay 0.
        // Index i picks the chain: 0 left, 1 right, 2 up, 3 down.
        if (total)
            for (int i = 0; i < 4; i++) {

                ArrayList<Tile> chain = i == 0 ? game.leftChain : game.rightChain;

                if (i == 2)
                    chain = game.upChain;

                if (i == 3)
                    chain = game.downChain;

                int c = 0;

                // An empty left or right chain ends at the center itself, so c is the center's
                // half on that side, or both halves for a double. Example: center 3|5 gives left 3
                // and right 5; center 6|6 gives 12 to each. Empty up and down chains fall to the
                // else branch, match neither size test and add 0.
                if (i < 2 && game.pendingTile != null && chain.size() == 0) {

                    c = game.pendingTile.first == game.pendingTile.second ? game.pendingTile.first * 2 : i == 0 ? game.pendingTile.first : game.pendingTile.second;

                    System.out.println("deger :-- : " + c);

                } else {

                    // A one-tile chain is joined to the center, so the half equal to a center half
                    // is the joined one and c takes the other half, doubled for a double. Example:
                    // center 4|2 with chain tile 2|6 fails the first two tests, then 2 ==
                    // pendingTile.second on the third, so c = 6.
                    if (chain.size() == 1) {

                        if (chain.get(0).first == game.pendingTile.first) {

                            c = chain.get(0).second + (chain.get(0).first == chain.get(0).second ? chain.get(0).second : 0);

                            System.out.println("deger :0 : " + c);

                        } else if (chain.get(0).second == game.pendingTile.first) {

                            c = chain.get(0).first + (chain.get(0).first == chain.get(0).second ? chain.get(0).first : 0);

                            System.out.println("deger :1 : " + c);

                        } else if (chain.get(0).first == game.pendingTile.second) {

                            c = chain.get(0).second + (chain.get(0).first == chain.get(0).second ? chain.get(0).second : 0);

                            System.out.println("deger :2 : " + c);

                        } else if (chain.get(0).second == game.pendingTile.second) {

                            c = chain.get(0).first + (chain.get(0).first == chain.get(0).second ? chain.get(0).first : 0);

                            System.out.println("deger :3 : " + c);

                        }

                        System.out.println("deger : " + i + " - " + c);
                    } else if (chain.size() > 1) {

                        // With two or more tiles, the last tile's joined half is the one equal to
                        // a half of the tile before it, and c is its other half, doubled for a
                        // double. Example: chain ending [2|4][4|1] fails the first test, then 4 ==
                        // 4 on the second, so c = 1.
                        if (chain.get(chain.size() - 1).first == chain.get(chain.size() - 2).first) {

                            c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).second * 2 : chain.get(chain.size() - 1).second;

                        } else if (chain.get(chain.size() - 1).first == chain.get(chain.size() - 2).second) {

                            c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).second * 2 : chain.get(chain.size() - 1).second;

                        } else if (chain.get(chain.size() - 1).second == chain.get(chain.size() - 2).first) {

                            c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).first * 2 : chain.get(chain.size() - 1).first;

                        } else if (chain.get(chain.size() - 1).second == chain.get(chain.size() - 2).second) {

                            c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).first * 2 : chain.get(chain.size() - 1).first;

                        }
                    }

                }

                // c2 is what p itself would show at this chain's end if attached there: the half
                // of p that does not match its neighbour, doubled when p is a double, or 0 when
                // nothing matches.
                int c2 = 0;

                // For an empty chain the neighbour is the center, and both center halves are tried
                // for every index, up and down included.
                if (game.pendingTile != null && chain.size() == 0) {

                    if (p.first == game.pendingTile.first) {

                        c2 += p.second + (p.first == p.second ? p.second : 0);

                    } else if (p.second == game.pendingTile.first) {

                        c2 += p.first + (p.first == p.second ? p.first : 0);

                    } else if (p.first == game.pendingTile.second) {

                        c2 += p.second + (p.first == p.second ? p.second : 0);

                    } else if (p.second == game.pendingTile.second) {

                        c2 += p.first + (p.first == p.second ? p.first : 0);

                    }

                } else {

                    // Otherwise p is matched against either half of the chain's last tile.
                    if (chain.size() > 0) {

                        if (p.first == chain.get(chain.size() - 1).first) {

                            c2 += p.second + (p.first == p.second ? p.second : 0);

                        } else if (p.first == chain.get(chain.size() - 1).second) {

                            c2 += p.second + (p.first == p.second ? p.second : 0);

                        } else if (p.second == chain.get(chain.size() - 1).first) {

                            c2 += p.first + (p.first == p.second ? p.first : 0);

                        } else if (p.second == chain.get(chain.size() - 1).second) {

                            c2 += p.first + (p.first == p.second ? p.first : 0);

                        }

                    }
                }

                if (i == 0) {

                    leftSum += c;
                    leftSum2 += c2;

                } else if (i == 1) {

                    System.out.println("deger : " + c + " - " + c2);
                    rightSum += c;
                    rightSum2 += c2;

                } else if (i == 2) {

                    upSum += c;
                    upSum2 += c2;

                } else if (i == 3) {

                    downSum += c;
                    downSum2 += c2;

                }

            }

        // tasSound.e() is handed to c0_2.c with 0.4f only on a real move from hand while both
        // hands still hold tiles, the case the dominoSound call above does not cover.
        if (game.playerHand.tiles.size() > 0 && game.robotHand.tiles.size() > 0 && !ghost && fromHand && game.game.prefs.getBoolean("sound", true)) {

            c0_2.c(new c0_2.a_2() {
                @Override
                public void run() {
                    game.game.tasSound.e();

                }
            }, 0.4f);

        }

        System.out.println("islenebilir : " + p.children.size());

        // Set whenever this call starts a score popup or the center rebuild; attachDragListener
        // uses the result to pick the larger value for its follow-up action.
        boolean pointTaken = false;

        // No children means p is the opening tile: it becomes the center, laid at angle 0 if it is
        // a double and 270 otherwise.
        if (p.children.size() == 0) {

            HighlightedTile h = new HighlightedTile(game.game.textureLoader.loadTexture("hayalet.png"));

            h.h0(game.screenWidth * 0.05f, game.screenWidth * 0.1f);

            ghosts.add(h);

            System.out.println("buraya gir : ");

            game.handController.placeCenter(!ghost ? p.image : h, p.first == p.second ? 0 : 270, ghost);

            // An opening tile scores its own pip total: 6|4 pays 10 and 2|3 pays 5, while 3|1
            // gives 4 and pays nothing because of the > 4 test.
            int von = p.first + p.second;

            if (ghost && game.gameMode == BoardScreen.MODE_SCORED) {

                s1.c_2 label = new s1.c_2("", new s1.c_2.a_2(game.game.fontLarge, k1.b_2.x));
                label.y0(1);
                label.A0(game.screenWidth / 200f * 0.08f, game.screenWidth / 200f * 0.08f);
                game.trayGroup.r0(label);
                labels.add(label);

                label.C0((p.first + p.second) + "");

            }

            // Only a real placement in scored mode pays; a preview just writes the same amount
            // into its label.
            if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                showScorePopup(von);
                pointTaken = true;

            }

            // An opening double is already the center, so spinnerPlaced keeps the rebuild below
            // from running for it.
            if (!ghost && p.first == p.second) {

                game.spinnerPlaced = true;

            }

            // Only a real placement sets the center, so previews can run before any tile is down
            // without changing pendingTile.
            if (!ghost)
                game.pendingTile = p;
        }

        // Shared across iterations; in scored preview mode each iteration builds a fresh label
        // before any branch writes to it.
        s1.c_2 label = null;

        // Each child is a board tile that p can join. A preview walks the whole list and draws one
        // HighlightedTile per child, while a real placement stops after the first child it
        // handles, so the order of p.children decides where the tile goes.
        for (int i = 0; i < p.children.size(); i++) {

            if (ghost && game.gameMode == BoardScreen.MODE_SCORED) {

                label = new s1.c_2("", new s1.c_2.a_2(game.game.fontLarge, k1.b_2.x));
                label.y0(1);
                label.A0(game.screenWidth / 200f * 0.08f, game.screenWidth / 200f * 0.08f);
                labels.add(label);

            }

            HighlightedTile h = new HighlightedTile(game.game.textureLoader.loadTexture("hayalet.png"));

            System.out.println("deger : " + p.children.get(i).count);

            h.h0(game.screenWidth * 0.1f, game.screenWidth * 0.2f);

            ghosts.add(h);

            // Joining the center itself: the first free side whose center half matches p is used,
            // left then right, with up and down tried only in scored mode. Left tiles go through
            // attachEast and right tiles through attachWest.
            if (p.children.get(i) == game.pendingTile) {

                if (game.leftChain.size() == 0 && (game.pendingTile.first == p.first || game.pendingTile.first == p.second)) {

                    System.out.println("hata buraya sag");

                    // A double lies at 0; otherwise the angle is 90 when p.first is the matching
                    // half and 270 when p.second is.
                    game.handController.attachEast(game.pendingTile.image, !ghost ? p.image : h, p.first == p.second ? 0 : game.pendingTile.first == p.first ? 90 : 270, false, ghost, false);

                    if (!ghost)
                        game.leftChain.add(p);

                    System.out.println("hata  sag : " + leftSum + " - sol : " + rightSum + " - ust : " + upSum + " - alt : " + downSum);

                    System.out.println("hata2  sag : " + leftSum2 + " - sol : " + rightSum2 + " - ust : " + upSum2 + " - alt : " + downSum2);

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0((rightSum + upSum + downSum + leftSum2) + "");

                    // Score after joining on the left: the open ends of the other three chains
                    // plus what p shows. Example: center 5|5 alone gives rightSum 10, and p = 5|0
                    // gives leftSum2 0, so von = 10, above 4 and a multiple of 5, and 10 is paid.
                    int von = rightSum + upSum + downSum + leftSum2;

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                } else if (game.rightChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    System.out.println("hata buraya sol");

                    System.out.println("hata  sol : " + leftSum + " - sol : " + rightSum + " - ust : " + upSum + " - alt : " + downSum);

                    System.out.println("hata2  sol : " + leftSum2 + " - sol : " + rightSum2 + " - ust : " + upSum2 + " - alt : " + downSum2);

                    game.handController.attachWest(game.pendingTile.image, !ghost ? p.image : h, p.first == p.second ? 0 : game.pendingTile.second == p.first ? 270 : 90, false, ghost, false);

                    if (!ghost)
                        game.rightChain.add(p);

                    int von = leftSum + upSum + downSum + rightSum2;

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                } else if (game.gameMode == BoardScreen.MODE_SCORED && game.upChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    // Up and down are reached only in scored mode, and only when left and right
                    // are both taken or do not match.
                    game.handController.attachNorth(game.pendingTile.image, !ghost ? p.image : h, p.first == p.second ? 90 : game.pendingTile.second == p.first ? 180 : 0, false, ghost, false);

                    if (!ghost)
                        game.upChain.add(p);

                    int von = rightSum + leftSum + downSum + upSum2;

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                } else if (game.gameMode == BoardScreen.MODE_SCORED && game.downChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    game.handController.attachSouth(game.pendingTile.image, !ghost ? p.image : h, p.first == p.second ? 90 : game.pendingTile.second == p.first ? 0 : 180, false, ghost, false);

                    if (!ghost)
                        game.downChain.add(p);

                    int von = rightSum + upSum + leftSum + downSum2;

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                }

                // A real placement leaves the loop after the center child whether or not any side
                // matched.
                if (!ghost)
                    break;

            } else {

                // Joining the end of a chain: von is built the same way as at the center, and the
                // chain's current length picks the attach method so the line turns as it grows.
                if (game.leftChain.contains(p.children.get(i))) {

                    int von = rightSum + upSum + downSum + leftSum2;

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    System.out.println("hata  sag2 : " + leftSum + " - sol : " + rightSum + " - ust : " + upSum + " - alt : " + downSum);

                    System.out.println("hata2  sag2 : " + leftSum2 + " - sol : " + rightSum2 + " - ust : " + upSum2 + " - alt : " + downSum2);

                    // In classic mode the left line uses attachEast for lengths 0 to 2, then north
                    // for 3 and 4, west for 5 to 10, north for 11 and 12, east for 13 to 17, north
                    // for 18 and west from 19; scored mode moves several of these bounds down by
                    // one or two. The fourth argument is true only for the first tile of each new
                    // run: classic length 3 calls attachNorth with true, length 4 with false.
                    if (game.leftChain.size() < 3 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0))
                        game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, false, ghost, false);
                    else {

                        if (game.leftChain.size() < 5)
                            game.handController.attachNorth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 180 : 0, game.leftChain.size() == 3 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0), ghost, false);
                        else if (game.leftChain.size() < 11 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0))
                            game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, game.leftChain.size() == 5, ghost, false);
                        else if (game.leftChain.size() < 13 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachNorth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 180 : 0, game.leftChain.size() == 11 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0), ghost, true);
                        else if (game.leftChain.size() < 18 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, game.leftChain.size() == 13 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, true);
                        else if (game.leftChain.size() < 19 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachNorth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 180 : 0, game.leftChain.size() == 18 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, false);
                        else
                            game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, game.leftChain.size() == 19 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, false);

                    }

                    // p joins the chain only after the layout call, because that call picks its
                    // direction from the length before p is added.
                    if (!ghost)
                        game.leftChain.add(p);
                    if (!ghost)
                        break;

                } else if (game.rightChain.contains(p.children.get(i))) {

                    int von = leftSum + upSum + downSum + rightSum2;

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);

                        pointTaken = true;

                    }

                    // The right line mirrors the left at the same lengths: west, then south, east,
                    // south, west, south and east.
                    if (game.rightChain.size() < 3 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0))
                        game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, false, ghost, false);
                    else {

                        if (game.rightChain.size() < 5)
                            game.handController.attachSouth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 0 : 180, game.rightChain.size() == 3 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0), ghost, false);
                        else if (game.rightChain.size() < 11 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0))
                            game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, game.rightChain.size() == 5, ghost, false);
                        else if (game.rightChain.size() < 13 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachSouth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 0 : 180, game.rightChain.size() == 11 - (game.gameMode == BoardScreen.MODE_SCORED ? 1 : 0), ghost, true);
                        else if (game.rightChain.size() < 18 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, game.rightChain.size() == 13 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, true);
                        else if (game.rightChain.size() < 19 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0))
                            game.handController.attachSouth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 0 : 180, game.rightChain.size() == 18 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, false);
                        else
                            game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, game.rightChain.size() == 19 - (game.gameMode == BoardScreen.MODE_SCORED ? 2 : 0), ghost, false);

                    }

                    if (!ghost)
                        game.rightChain.add(p);
                    if (!ghost)
                        break;

                } else if (game.upChain.contains(p.children.get(i))) {

                    int von = rightSum + leftSum + downSum + upSum2;

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    // Up and down use the same bounds in both modes: length 0 goes straight out,
                    // and new runs start at lengths 1, 5 and 10, which is where the fourth
                    // argument is true. Up turns west, then south, then east.
                    if (game.upChain.size() < 1)
                        game.handController.attachNorth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 180 : 0, false, ghost, false);
                    else if (game.upChain.size() < 5)
                        game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, game.upChain.size() == 1, ghost, false);
                    else if (game.upChain.size() < 10)
                        game.handController.attachSouth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 0 : 180, game.upChain.size() == 5, ghost, false);
                    else
                        game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, game.upChain.size() == 10, ghost, false);

                    if (!ghost)
                        game.upChain.add(p);
                    if (!ghost)
                        break;

                } else if (game.downChain.contains(p.children.get(i))) {

                    int von = rightSum + upSum + leftSum + downSum2;

                    if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                        label.C0(von + "");

                    if (!ghost && game.gameMode == BoardScreen.MODE_SCORED && von > 4 && von % 5 == 0) {

                        showScorePopup(von);
                        pointTaken = true;

                    }

                    // Down turns east, then north, then west, at lengths 1, 5 and 10.
                    if (game.downChain.size() < 1)
                        game.handController.attachSouth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 0 : 180, false, ghost, false);
                    else if (game.downChain.size() < 5)
                        game.handController.attachEast(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 90 : 270, game.downChain.size() == 1, ghost, false);
                    else if (game.downChain.size() < 10)
                        game.handController.attachNorth(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 90 : p.children.get(i).count == p.first ? 180 : 0, game.downChain.size() == 5, ghost, false);
                    else
                        game.handController.attachWest(p.children.get(i).image, !ghost ? p.image : h, p.first == p.second ? 0 : p.children.get(i).count == p.first ? 270 : 90, game.downChain.size() == 10, ghost, false);

                    if (!ghost)
                        game.downChain.add(p);
                    if (!ghost)
                        break;

                }


            }

            // In scored preview mode each child's label is passed to trayGroup.r0 here; the
            // opening-tile label was passed inside the branch above.
            if (ghost && game.gameMode == BoardScreen.MODE_SCORED)
                game.trayGroup.r0(label);

        }

        // Runs for previews as well as real moves from the hand, with ghost passed on; rebuild
        // replays skip it except for their last tile.
        if (fromHand)
            game.handController.updateBoard(ghost, fromHand);

        // Each label takes the H() and J() of the ghost with the same index, which needs every
        // preview to exist first. The i handler clears both lists before its preview call, so here
        // they hold one entry per preview and the loop can go by ghosts.size().
        if (ghost && game.gameMode == BoardScreen.MODE_SCORED) {

            for (int i = 0; i < ghosts.size(); i++) {

                labels.get(i).h0(game.screenWidth * 0.15f, game.screenWidth * 0.3f);

                labels.get(i).c0(ghosts.get(i).H(), ghosts.get(i).J());

            }

        }

        System.out.println("sag puan : " + leftSum);

        // Only a real double placed in scored mode while spinnerPlaced is still false becomes the
        // new center. pointTaken is set true here even though no points are paid, so the caller waits
        // the longer delay while the board is rebuilt.
        if (!ghost && !game.spinnerPlaced && p.first == p.second) {
            // Outside scored mode the double is placed like any tile and no rebuild starts; in
            // scored mode the status label shows the "spinner" bundle text before the rebuild code
            // is passed to c0_2.c with 0.5f.
            if (game.gameMode == BoardScreen.MODE_SCORED) {

                game.statusLabel.m();
                game.statusLabel.j(r1.a_2.b(1f));
                game.statusLabel.C0(game.game.bundle.d("spinner"));

                // the double becomes the new center: rebuild both chains around it
                c0_2.c(new c0_2.a_2() {
                    @Override
                    public void run() {

                        game.statusLabel.j(r1.a_2.c(0, 1));

                        // handController.items is cleared before the chains are rearranged and
                        // again before the replay.
                        game.handController.items.clear();

                        // A double in the left chain becomes the new center: the old center, then
                        // the left tiles before the double, go to the front of rightChain one by
                        // one, so the tile nearest the double ends up first. Example: left [a, b,
                        // D] and right [r] give right [b, a, C, r] with D as center. Indices 0 to
                        // size−2 are copied, which leaves out the double when it is the last left
                        // tile, as p is after joining on the left.
                        for (int i = 0; i < game.leftChain.size(); i++) {

                            if (game.leftChain.get(i).first == game.leftChain.get(i).second) {

                                game.rightChain.add(0, game.pendingTile);

                                for (int h = 0; h < game.leftChain.size() - 1; h++) {

                                    game.rightChain.add(0, game.leftChain.get(h));

                                }

                                game.spinnerPlaced = true;

                                // angle and offset are zeroed because the double was laid as part
                                // of a chain before becoming the center.
                                game.pendingTile = game.leftChain.get(i);

                                game.pendingTile.angle = 0;
                                game.pendingTile.offset = 0;

                                game.leftChain.clear();

                                System.out.println("merkez taşı eklendi :  ");

                            }

                        }

                        // The same move with the sides swapped, for a double in the right chain;
                        // by now rightChain may also hold the tiles moved over by the loop above.
                        for (int i = 0; i < game.rightChain.size(); i++) {

                            if (game.rightChain.get(i).first == game.rightChain.get(i).second) {

                                game.leftChain.add(0, game.pendingTile);

                                for (int h = 0; h < game.rightChain.size() - 1; h++) {

                                    game.leftChain.add(0, game.rightChain.get(h));

                                }

                                game.spinnerPlaced = true;

                                game.pendingTile = game.rightChain.get(i);

                                game.pendingTile.angle = 0;
                                game.pendingTile.offset = 0;

                                game.rightChain.clear();


                            }

                        }

                        game.handController.items.clear();

                        // p's image is offset by trayGroup's H() and J() before placeCenter, as
                        // each replayed image is below.
                        p.image.m0(p.image.H() + game.trayGroup.H());
                        p.image.n0(p.image.J() + game.trayGroup.J());

                        game.handController.placeCenter(p.image, 0, false);

                        // Left tiles come before right tiles in copy, and both chains are emptied
                        // so the replay can add them back in that order.
                        ArrayList<Tile> copy = new ArrayList<Tile>();

                        if (game.leftChain.size() > 0)
                            copy.addAll(game.leftChain);

                        if (game.rightChain.size() > 0)
                            copy.addAll(game.rightChain);

                        game.leftChain.clear();
                        game.rightChain.clear();

                        // markPlayableTiles(copy) runs on every iteration; its effect on the
                        // current tile's children is then replaced by the single link set below.
                        for (int i = 0; i < copy.size(); i++) {

                            game.markPlayableTiles(copy);

                            copy.get(i).children.clear();

                            copy.get(i).image.m0(copy.get(i).image.H() + game.trayGroup.H());
                            copy.get(i).image.n0(copy.get(i).image.J() + game.trayGroup.J());


                            // Each tile is chained to the tile before it, and the first one to the
                            // new center. This replaces whatever markPlayableTiles set.
                            copy.get(i).children.add(i == 0 ? game.pendingTile : copy.get(i - 1));

                            // The replay passes total as false, so every sum stays zero, von stays
                            // 0 and no score is paid twice. spinnerPlaced is already true, so a
                            // replayed double cannot start another rebuild. Only the last tile
                            // passes fromHand, so updateBoard and the place sound run once per
                            // rebuild.
                            placeTile(copy.get(i), false, i == copy.size() - 1, false);

                        }


                    }
                }, 0.5f);

                pointTaken = true;

            }

        }

        return pointTaken;

    }

    /**
     * Lays out the player's rack in one row at 9% of the screen height: each tile gets width gap
     * and height 2 × gap through h0, and c0 gets an x that steps by tileGap + gap per tile from a
     * side margin of (screenWidth − t) / 2.
     */
    public void layoutRack() {

        // Tile width is 80% of the screen width less the gaps, shared among the tiles, then capped
        // at 12% of the screen width and at 6% of f1.i_2.b.getHeight(). Example: width 1000 and 7
        // tiles give tileGap 10 and (800 − 60) / 7 ≈ 105.7, under the 120 cap. An empty rack gives
        // 810 / 0, a float Infinity that the caps bring down, and the loop then does nothing.
        float gap = (game.screenWidth * 0.8f - tileGap * (rack.tiles.size() - 1)) / rack.tiles.size();
        if (gap > game.screenWidth * 0.12f)
            gap = game.screenWidth * 0.12f;

        if (f1.i_2.b.getHeight() * 0.06f < gap)
            gap = f1.i_2.b.getHeight() * 0.06f;

        // Row width is the tiles plus the gaps between them; in the example above t ≈ 740 + 60 =
        // 800, leaving a margin of (1000 − 800) / 2 = 100.
        float t = gap * rack.tiles.size() + tileGap * (rack.tiles.size() - 1);

        for (int j = 0; j < rack.tiles.size(); j++) {

            rack.tiles.get(j).image.h0(gap, gap * 2);

            rack.tiles.get(j).image.c0(j + tileGap * j + gap * j + (game.screenWidth - t) * 0.5f, game.screenHeight * 0.09f);

        }

    }

    /**
     * Fills in score fields with the totals placeTile would pay, without drawing or changing the
     * board. Unlike placeTile it always computes the open-end sums. An opening tile with no
     * children gets its pip sum on p.score; otherwise each child that is the center or lies in a
     * chain gets, on its own score field, the total for attaching p to it.
     */
    public void computeScore(Tile p) {

        int leftSum = 0, rightSum = 0, upSum = 0, downSum = 0;
        int leftSum2 = 0, rightSum2 = 0, upSum2 = 0, downSum2 = 0;

        for (int i = 0; i < 4; i++) {

            ArrayList<Tile> chain = i == 0 ? game.leftChain : game.rightChain;

            if (i == 2)
                chain = game.upChain;

            if (i == 3)
                chain = game.downChain;

            int c = 0;

            // The one-tile branch below reads pendingTile without a null check, so any chain
            // holding a tile needs the center to be set.
            if (i < 2 && game.pendingTile != null && chain.size() == 0) {

                c = game.pendingTile.first == game.pendingTile.second ? game.pendingTile.first * 2 : i == 0 ? game.pendingTile.first : game.pendingTile.second;

            } else {

                if (chain.size() == 1) {

                    if (chain.get(0).first == game.pendingTile.first) {

                        c = chain.get(0).second + (chain.get(0).first == chain.get(0).second ? chain.get(0).second : 0);

                    } else if (chain.get(0).second == game.pendingTile.first) {

                        c = chain.get(0).first + (chain.get(0).first == chain.get(0).second ? chain.get(0).first : 0);

                    } else if (chain.get(0).first == game.pendingTile.second) {

                        c = chain.get(0).second + (chain.get(0).first == chain.get(0).second ? chain.get(0).second : 0);

                    } else if (chain.get(0).second == game.pendingTile.second) {

                        c = chain.get(0).first + (chain.get(0).first == chain.get(0).second ? chain.get(0).first : 0);

                    }

                    System.out.println("deger : " + i + " - " + c);
                } else if (chain.size() > 1) {

                    if (chain.get(chain.size() - 1).first == chain.get(chain.size() - 2).first) {

                        c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).second * 2 : chain.get(chain.size() - 1).second;

                    } else if (chain.get(chain.size() - 1).first == chain.get(chain.size() - 2).second) {

                        c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).second * 2 : chain.get(chain.size() - 1).second;

                    } else if (chain.get(chain.size() - 1).second == chain.get(chain.size() - 2).first) {

                        c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).first * 2 : chain.get(chain.size() - 1).first;

                    } else if (chain.get(chain.size() - 1).second == chain.get(chain.size() - 2).second) {

                        c += chain.get(chain.size() - 1).first == chain.get(chain.size() - 1).second ? chain.get(chain.size() - 1).first * 2 : chain.get(chain.size() - 1).first;

                    }
                }

            }

            int c2 = 0;

            // As in placeTile, an empty chain checks p against both halves of the center.
            if (game.pendingTile != null && chain.size() == 0) {

                if (p.first == game.pendingTile.first) {

                    c2 += p.second + (p.first == p.second ? p.second : 0);

                } else if (p.second == game.pendingTile.first) {

                    c2 += p.first + (p.first == p.second ? p.first : 0);

                } else if (p.first == game.pendingTile.second) {

                    c2 += p.second + (p.first == p.second ? p.second : 0);

                } else if (p.second == game.pendingTile.second) {

                    c2 += p.first + (p.first == p.second ? p.first : 0);

                }

            } else {

                if (chain.size() > 0) {

                    if (p.first == chain.get(chain.size() - 1).first) {

                        c2 += p.second + (p.first == p.second ? p.second : 0);

                    } else if (p.first == chain.get(chain.size() - 1).second) {

                        c2 += p.second + (p.first == p.second ? p.second : 0);

                    } else if (p.second == chain.get(chain.size() - 1).first) {

                        c2 += p.first + (p.first == p.second ? p.first : 0);

                    } else if (p.second == chain.get(chain.size() - 1).second) {

                        c2 += p.first + (p.first == p.second ? p.first : 0);

                    }

                }
            }

            if (i == 0) {

                leftSum += c;
                leftSum2 += c2;

            } else if (i == 1) {

                rightSum += c;
                rightSum2 += c2;

            } else if (i == 2) {

                upSum += c;
                upSum2 += c2;

            } else if (i == 3) {

                downSum += c;
                downSum2 += c2;

            }

        }

        // An opening tile scores its own pips; this is the one case where the result is stored on
        // p.
        if (p.children.size() == 0) {

            p.score = p.first + p.second;

        }

        for (int i = 0; i < p.children.size(); i++) {

            // The center case picks the side in the same order as placeTile, so the stored score
            // matches what a real placement there would pay.
            if (p.children.get(i) == game.pendingTile) {

                if (game.leftChain.size() == 0 && (game.pendingTile.first == p.first || game.pendingTile.first == p.second)) {

                    p.children.get(i).score = rightSum + upSum + downSum + leftSum2;

                } else if (game.rightChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    p.children.get(i).score = leftSum + upSum + downSum + rightSum2;

                } else if (game.gameMode == BoardScreen.MODE_SCORED && game.upChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    p.children.get(i).score = rightSum + leftSum + downSum + upSum2;

                } else if (game.gameMode == BoardScreen.MODE_SCORED && game.downChain.size() == 0 && (game.pendingTile.second == p.first || game.pendingTile.second == p.second)) {

                    p.children.get(i).score = rightSum + upSum + leftSum + downSum2;

                }


            } else {

                // A child in a chain gets the total for extending that chain with p: the other
                // three open ends plus what p would show there.
                if (game.leftChain.contains(p.children.get(i))) {

                    p.children.get(i).score = rightSum + upSum + downSum + leftSum2;

                } else if (game.rightChain.contains(p.children.get(i))) {

                    p.children.get(i).score = leftSum + upSum + downSum + rightSum2;

                } else if (game.upChain.contains(p.children.get(i))) {

                    p.children.get(i).score = rightSum + leftSum + downSum + upSum2;

                } else if (game.downChain.contains(p.children.get(i))) {

                    p.children.get(i).score = rightSum + upSum + leftSum + downSum2;

                }


            }

        }

    }

    /**
     * Registers a t1.c_2 subclass on p's image through k. Its i handler previews p, its m handler
     * moves the image after enough motion and ranks the children by distance, and its k handler
     * places p or shows a message, then lays out the rack again. All three act only while
     * p.matched is true and activeHand is the player's hand.
     */
    public void attachDragListener(Tile p) {

        p.image.k(new t1.c_2() {

            @Override
            public void k(q1.f_2 e, float x, float y, int pointer, int button) {

                System.out.println("denemee   :" + ghosts.size());

                // activeHand switches to robotHand before the real placeTile below, so later
                // events on this tile fail this check.
                if (p.matched && game.activeHand == game.playerHand) {

                    // Previews from the i handler are passed to trayGroup.C0 and dropped from
                    // handController.items; in scored mode the label with the same index gets
                    // k0(false).
                    for (int i = 0; i < ghosts.size(); i++) {

                        game.trayGroup.C0(ghosts.get(i));

                        game.handController.items.remove(ghosts.get(i));

                        if (game.gameMode == BoardScreen.MODE_SCORED)
                            labels.get(i).k0(false);

                    }

                    ghosts.clear();

                    // A short press, with b0_2.c below 150, that has more than one possible target
                    // is not placed; the status label shows the "fazla" bundle text instead.
                    if (b0_2.c(dragStartTime) < 150 && p.children.size() > 1) {

                        game.statusLabel.m();
                        game.statusLabel.j(r1.a_2.b(1f));
                        game.statusLabel.C0(game.game.bundle.d("fazla"));

                        game.statusLabel.j(r1.a_2.r(r1.a_2.e(1.5f), r1.a_2.c(0, 1)));

                    } else if ((b0_2.c(dragStartTime) < 150 && p.children.size() < 2) || Math.abs(dragX) + Math.abs(dragY) > 500 && p.image.J() > game.screenHeight * 0.2f) {

                        // Placement happens on a short press with at most one target, or after
                        // motion past the 500 threshold when p.image.J() is above 20% of the
                        // screen height. The turn passes to robotHand first.
                        game.activeHand = game.robotHand;

                        p.image.j0(null);

                        // done is true when the placement started a score popup or a center
                        // rebuild.
                        boolean done = placeTile(p, false, true, true);

                        for (Tile t : game.playerHand.tiles)
                            t.image.X(new k1.b_2(0.7f, 0.7f, 0.7f, 0.9f));

                        // The r1.a_2.e argument is 2 instead of 1 when the rack is now empty or
                        // done is true. The Runnable then calls showRoundResult with the "sstuck"
                        // text when the player's rack is empty, and otherwise calls
                        // game.playTurn(false, false).
                        r1.j_2 action = new r1.j_2(r1.a_2.e(1 + ((rack.tiles.size() == 0 || done) ? 1 : 0)), r1.a_2.m(new Runnable() {

                            @Override
                            public void run() {

                                if (rack.tiles.size() == 0) {

                                    game.statusLabel.j(r1.a_2.b(1));
                                    game.statusLabel.C0(game.game.bundle.d("sstuck"));

                                    game.showRoundResult();

                                } else
                                    game.playTurn(false, false);

                            }
                        }));

                        p.image.j(action);

                    }

                    // Reset on every k event that passes the check, placed or not, so the next
                    // press starts its sums from 0.
                    dragX = 0;
                    dragY = 0;

                    p.image.X(k1.b_2.e);

                    for (int i = 0; i < p.children.size(); i++) {

                        p.children.get(i).image.X(k1.b_2.e);

                    }

                    // The rack is laid out again so it fits the current number of tiles, including
                    // after p has left it.
                    layoutRack();

                    super.k(e, x, y, pointer, button);
                }

            }

            @Override
            public boolean i(q1.f_2 e, float x, float y, int pointer, int button) {

                // The preview below refills ghosts and labels. The handler above takes those
                // ghosts off the stage and hides their labels; here those labels leave the tray too.
                ghosts.clear();

                for (int i = 0; i < labels.size(); i++)
                    game.trayGroup.C0(labels.get(i));

                labels.clear();

                if (p.matched && game.activeHand == game.playerHand) {

                    dragStartTime = b0_2.a();

                    p.image.P(0, p.image.w() * 0.5f);

                    // Preview with total true, so in scored mode each label shows the exact amount
                    // a real placement at that target would pay.
                    placeTile(p, true, true, true);

                    // Each possible target gets k1.b_2.s here; the k handler later passes k1.b_2.e
                    // to them.
                    for (int i = 0; i < p.children.size(); i++) {

                        p.children.get(i).image.X(k1.b_2.s);

                    }

                    return super.i(e, x, y, pointer, button);
                }

                return false;

            }

            @Override
            public void m(q1.f_2 e, float x, float y, int pointer) {

                System.out.println("xxxxz : " + x);

                if (p.matched && game.activeHand == game.playerHand) {

                    // Motion below the threshold only adds to the sums; the image starts to follow
                    // once |dragX| + |dragY| exceeds 500. Example: events with x = 120 and y = 60
                    // give sums 180, 360, 540, so the fourth event is the first to move the image.
                    if (Math.abs(dragX) + Math.abs(dragY) > 500) {

                        p.image.P(x - p.image.G() / 2, y + p.image.w() / 2);

                        System.out.println("ddddd : " + p.children.size());

                        for (int i = 0; i < p.children.size(); i++) {

                            // distance is the x gap plus the y gap between p's image and the
                            // child's image as computed with trayGroup's C(), D(), H() and J();
                            // only the order it produces is used.
                            p.children.get(i).distance = Math.abs(p.image.H() - game.trayGroup.C() * p.children.get(i).image.H() - game.trayGroup.H()) + Math.abs(p.image.J() - game.trayGroup.D() * p.children.get(i).image.J() - game.trayGroup.J());

                        }

                        // The order matters because a real placeTile stops at the first child it
                        // handles, so the nearest child is the one a later real placement uses.
                        // The int cast lets distances in the same whole unit tie, and
                        // Collections.sort is stable, so tied children keep their earlier order.
                        Collections.sort(p.children, new Comparator<Tile>() {

                            @Override
                            public int compare(Tile p1, Tile p2) {

                                return Integer.compare((int) p1.distance, (int) p2.distance);

                            }
                        });

                        // The nearest child is marked with k1.b_2.s and the rest with k1.b_2.x; an
                        // empty list marks nothing.
                        if (p.children.size() > 0) {

                            p.children.get(0).image.X(k1.b_2.s);

                            for (int i = 1; i < p.children.size(); i++) {

                                p.children.get(i).image.X(k1.b_2.x);

                            }

                        }

                    } else {

                        dragX += x;
                        dragY += y;

                    }

                }
            }
        });

    }

    /**
     * Shows score on pointsBadge. The Runnable at the end of the action below adds it to the
     * player's or robot's total and updates that label, then resets the badge with k0(false), a
     * position half the screen width across and 70% of its height up, and f0(1).
     */
    public void showScorePopup(int score) {

        // A center rebuild replays placements before the popup ends and resets fromRack, so the
        // placer is kept from the start.
        final boolean toPlayer = fromRack;
        game.pointsBadge.k0(true);
        game.pointsBadge.label.D0(score);
        // The badge's target comes from the receiving side's score label: its H() less 20% of the
        // badge's G(), and its J().
        game.pointsBadge.j(r1.a_2.s(r1.a_2.e(1), r1.a_2.i(r1.a_2.g((toPlayer ? game.playerScoreLabel : game.robotScoreLabel).H() - game.pointsBadge.G() * 0.2f, (toPlayer ? game.playerScoreLabel : game.robotScoreLabel).J(), 0.3f),
                r1.a_2.o(0.5f, 0.5f, 0.3f)), r1.a_2.m(new Runnable() {

            @Override
            public void run() {

                // Totals are plain int sums; each label shows its bundle text, a line break and
                // the new total.
                if (toPlayer) {
                    game.playerScore += score;
                    game.playerScoreLabel.C0(game.game.bundle.d("player") + "\n" + game.playerScore);
                } else {
                    game.robotScore += score;
                    game.robotScoreLabel.C0(game.game.bundle.d("robot") + "\n" + game.robotScore);
                }

                game.pointsBadge.k0(false);
                game.pointsBadge.c0(game.screenWidth * 0.5f - game.pointsBadge.G() * 0.5f, game.screenHeight * 0.7f - game.pointsBadge.w() * 0.5f);
                game.pointsBadge.f0(1);

            }

        })));

    }

    /**
     * Robot rack layout with the same row arithmetic as layoutRack, but at 88% of the screen
     * height and capped only at 6% of the screen width. Example: width 1000 and 7 tiles give (800
     * − 60) / 7 ≈ 105.7, cut to 60, so t = 420 + 60 = 480 and the side margin is 260.
     */
    public void layoutRobotRack() {

        float gap = (game.screenWidth * 0.8f - tileGap * (game.robotHand.tiles.size() - 1)) / game.robotHand.tiles.size();
        if (gap > game.screenWidth * 0.06f)
            gap = game.screenWidth * 0.06f;
        float t = gap * game.robotHand.tiles.size() + tileGap * (game.robotHand.tiles.size() - 1);

        for (int j = 0; j < game.robotHand.tiles.size(); j++) {

            game.robotHand.tiles.get(j).image.h0(gap, gap * 2);

            game.robotHand.tiles.get(j).image.c0(j + tileGap * j + gap * j + (game.screenWidth - t) * 0.5f, game.screenHeight * 0.88f);

        }

    }

}
