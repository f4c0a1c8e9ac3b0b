/*
 * Runs one domino round against a robot on a double-six set and scores it. show() builds the stage
 * and widgets, then startNewRound deals the 28 tiles (7 to each side, 14 left in drawPile), and
 * createBoneyard adds 14 selector buttons that both the player's draw and dealRobotTile use.
 * markPlayableTiles is the shared rule check: it reads pendingTile and the four chains, marks
 * which tiles in a hand can attach, and sets activeHand, which gates the draw buttons. playTurn
 * plays the robot's move, or goes through TurnEndAction and the related action classes when the
 * robot must draw or pass; when the robot empties its hand or neither side can move,
 * showRoundResult adds the round's points and offers the next round or a new game.
 */
package app.menu;

import app.game.BackgroundFactory;
import app.game.DominoBoard;
import app.game.GameScreen;
import app.game.HighlightedTile;
import app.game.LabelScene;
import app.game.Tile;
import app.game.TileChainLayout;
import app.game.TileHolder;
import app.game.TileTextureCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

import f1.r_2;

import k1.m_2;

import q1.e_2;
import q1.h_2;

import s1.c_2;

import u1.c0_2;

public class BoardScreen implements r_2
{
	/**
	 * Values for gameMode: MODE_SCORED turns on the four-direction spinner check and five-point
	 * rounding, and MODE_NO_PASS stops playTurn and NextStageAction from drawing for the robot;
	 * MODE_CLASSIC is left at 0, which is also gameMode's default.
	 */
	public static int MODE_CLASSIC;
	public static int MODE_SCORED = 1;
	public static int MODE_NO_PASS = 2;
	public static m_2 altTileTexture;
	/**
	 * Null until showRoundResult builds it, which is why e() checks it before use.
	 */
	public h_2 resultGroup;
	e_2 boneyardGroup;
	public TileChainLayout handController;
	public DominoBoard layoutManager;
	/**
	 * Whose turn it is. markPlayableTiles rewrites it on every call (playerHand when given
	 * playerHand.tiles, robotHand for any other list), and startNewRound sets it for the opening
	 * move; the selector buttons ignore taps unless it is playerHand.
	 */
	public TileHolder activeHand;
	public TileHolder playerHand;
	public TileHolder robotHand;
	public c_2 playerScoreLabel;
	public c_2 robotScoreLabel;
	s1.b_2 menuButton;
	LabelScene boneyardBadge;
	public LabelScene pointsBadge;
	public s1.b_2 background;
	f1.m_2 stage;
	public c_2 statusLabel;
	s1.b_2 botImage;
	/**
	 * Points that end the game, read from the "end" preference (default 100) in show() and changed
	 * by the target button; showRoundResult compares both scores against it.
	 */
	int targetScore;
	/**
	 * Running game totals: showRoundResult adds each round's points to them and zeroes both once a
	 * game is over.
	 */
	public int playerScore;
	public int robotScore;
	c_2 extraLabel;
	/**
	 * Centre tile the four chains grow from: markPlayableTiles treats it as the neighbour of each
	 * chain's first tile and matches against its own sides while a chain is empty. Null means the
	 * board is empty, so every tile in a hand counts as playable.
	 */
	public Tile pendingTile;
	public e_2 trayGroup;
	public float screenWidth;
	public float screenHeight;
	public h_2 boardGroup;
	public h_2 overlayGroup;
	public h_2 effectsGroup;
	e_2 spareGroup = new e_2();
	int counter = 0;
	boolean menuOpen = false;
	/**
	 * Maps each pip 0..6 to whether it is an open end; the draw button listener rebuilds it on
	 * every tap.
	 */
	HashMap<Integer, Boolean> tileSelectionMap = new HashMap<>();
	float dragX = 0.0F;
	float dragY = 0.0F;
	float dragDistance = 0.0F;
	/**
	 * Reset each round; in MODE_SCORED, markPlayableTiles checks upChain and downChain only once
	 * this is true.
	 */
	public boolean spinnerPlaced = false;
	public int gameMode = 0;
	/**
	 * This round's draw buttons, 2 rows of 7, which gives one button per tile left in drawPile
	 * after the deal. startNewRound clears the list, so createSelectorButtons has to run after it.
	 */
	ArrayList<s1.b_2> selectorButtons = new ArrayList<>();
	/**
	 * Images of the tiles the robot has placed, collected in playTurn, shared with handController
	 * and emptied each round.
	 */
	ArrayList<HighlightedTile> placedTiles = new ArrayList<>();
	/**
	 * Undealt tiles: startNewRound fills it with all 28 and deals 14 of them, and every draw takes
	 * a random element.
	 */
	public ArrayList<Tile> drawPile = new ArrayList<>();
	/**
	 * Tiles laid out from pendingTile in each direction, nearest first, so the last element holds
	 * the open end; index 0 is joined to pendingTile itself.
	 */
	public ArrayList<Tile> leftChain = new ArrayList<>();
	public ArrayList<Tile> rightChain = new ArrayList<>();
	public ArrayList<Tile> upChain = new ArrayList<>();
	public ArrayList<Tile> downChain = new ArrayList<>();
	public GameScreen game;
	public TileTextureCache tileSkinner;
	boolean vsRobot;
	
	/**
	 * Only stores the references, the mode and botFlag; hands, widgets and the first deal are
	 * created in show().
	 */
	public BoardScreen( final GameScreen gameRef, final int mode, final boolean botFlag )
	{
		game = gameRef;
		tileSkinner = gameRef.tileTextures;
		gameMode = mode;
		vsRobot = botFlag;
	}
	
	@Override
	public void a() { }
	
	@Override
	public void b() { }
	
	@Override
	public void c() { }
	
	@Override
	public void d( final int width, final int height ) { }
	
	/**
	 * Each frame gives every group J(delta) and then S(), in the order boardGroup, resultGroup,
	 * effectsGroup, overlayGroup, so the overlay comes last; resultGroup and effectsGroup are
	 * skipped while they are null.
	 */
	@Override
	public void e( final float delta )
	{
		f1.i_2.g.glClear( 16640 );
		boardGroup.J( delta );
		boardGroup.S();
		if ( resultGroup != null )
		{
			resultGroup.J( delta );
			resultGroup.S();
		}
		if ( effectsGroup != null )
		{
			effectsGroup.J( delta );
			effectsGroup.S();
		}
		overlayGroup.J( delta );
		overlayGroup.S();
	}
	
	@Override
	public void f() { }
	
	/**
	 * Calls k0(false) on each image the robot placed; startNewRound runs this before it clears
	 * placedTiles.
	 */
	public void hidePlacedTiles()
	{
		for ( int index = 0; index < placedTiles.size(); ++index )
		{
			placedTiles.get( index ).k0( false );
		}
	}
	
	/**
	 * Builds 14 buttons in a 2 by 7 grid on boneyardGroup, so createBoneyard must have created
	 * boneyardGroup first. Each button is 0.1 × screenWidth wide and 0.2 × screenWidth tall, at x
	 * = 0.135 + col × 0.105 and y = 0.075 + row × 0.21 (in screenWidth units); column 6 therefore
	 * runs from 0.765 to 0.865. Every button uses the tas_bos.png image of the "selectedStone"
	 * set.
	 */
	public void createSelectorButtons()
	{
		for ( int row = 0; row < 2; ++row )
		{
			for ( int col = 0; col < 7; ++col )
			{
				final m_2 skinTexture = game.textureLoader.loadTexture( "tas" + game.prefs.d( "selectedStone" ) + "/tas_bos.png" );
				final l1.h_2 skinDrawable = new l1.h_2( skinTexture );
				final s1.b_2 button = new s1.b_2( skinDrawable );
				button.h0( screenWidth * 0.1F, screenWidth * 0.2F );
				button.m0( 0.135F * screenWidth + 0.1F * screenWidth * col + col * screenWidth * 0.005F );
				button.n0( 0.075F * screenWidth + row * screenWidth * 0.21F );
				selectorButtons.add( button );
				boneyardGroup.r0( button );
				button.k( new t1.b_2()
				{
					// A player draw. Whichever button is tapped, the tile comes at random from all
					// of drawPile, not from a tile tied to that button. While nothing fits and
					// tiles remain, the method returns early and the player can tap again; once
					// the pile is empty and there is still no move, the turn goes to the robot.
					@Override
					public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
					{
						// Drawing is allowed only on the player's turn; taps at other times do
						// nothing.
						if ( BoardScreen.this.activeHand != BoardScreen.this.playerHand ) return;
						// The tile is removed from drawPile further down, so size() - 1 here is
						// the count after this draw.
						boneyardBadge.label.C0( "" + ( drawPile.size() - 1 ) );
						for ( int index = 0; index < 7; ++index )
						{
							tileSelectionMap.put( index, Boolean.FALSE );
						}
						// Records, for each pip 0..6, whether it is an open end. Scored mode
						// checks four chains here, regardless of spinnerPlaced.
						for ( int chain = 0; chain < ( gameMode == MODE_SCORED ? 4 : 2 ); ++chain )
						{
							ArrayList<Tile> chainRef;
							if ( chain == 0 )
							{
								chainRef = leftChain;
							}
							else if ( chain == 1 )
							{
								chainRef = rightChain;
							}
							else if ( chain == 2 )
							{
								chainRef = upChain;
							}
							else
							{
								chainRef = downChain;
							}
							// While left or right is still empty, the open end is the centre's own
							// side: pendingTile.first for left, pendingTile.second for right.
							if ( chain < 2 && pendingTile != null && chainRef.size() == 0 )
							{
								tileSelectionMap.put( chain == 0 ? pendingTile.first : pendingTile.second, Boolean.TRUE );
							}
							else if ( chainRef.size() == 1 )
							{
								// With one tile in the chain, whichever of its sides is not
								// pendingTile.first is recorded. Example: pendingTile 3|5 and
								// chain [3|1] record 1.
								if ( chainRef.get( 0 ).first != BoardScreen.this.pendingTile.first )
								{
									if ( chainRef.get( 0 ).second == BoardScreen.this.pendingTile.first )
									{
										tileSelectionMap.put( chainRef.get( 0 ).first, Boolean.TRUE );
									}
								}
								else
								{
									tileSelectionMap.put( chainRef.get( 0 ).second, Boolean.TRUE );
								}
							}
							else if ( chainRef.size() > 1 )
							{
								// With two or more tiles, the side of the last tile that is not
								// shared with the one before it is open. Example: in [..., 6|4,
								// 4|2], the 4 of 4|2 equals 6|4's second side, so 2 is recorded.
								final int lastIdx = chainRef.size() - 1;
								if ( chainRef.get( lastIdx ).first != chainRef.get( lastIdx - 1 ).first && chainRef.get( lastIdx ).first != chainRef.get( lastIdx - 1 ).second )
								{
									if ( chainRef.get( lastIdx ).second == chainRef.get( lastIdx - 1 ).first || chainRef.get( lastIdx ).second == chainRef.get( lastIdx - 1 ).second )
									{
										tileSelectionMap.put( chainRef.get( lastIdx ).first, Boolean.TRUE );
									}
								}
								else
								{
									tileSelectionMap.put( chainRef.get( lastIdx ).second, Boolean.TRUE );
								}
							}
						}
						button.k0( false );
						final Random rng = new Random();
						final Tile newTile = drawPile.get( rng.nextInt( drawPile.size() ) );
						drawPile.remove( newTile );
						// The drawn tile gets a tileSkinner texture and a drag listener, as the
						// dealt player tiles do in startNewRound, and then the rack is laid out
						// again.
						playerHand.tiles.add( newTile );
						tileSkinner.assignTexture( newTile, game.prefs.d( "selectedStone" ) );
						newTile.image = new HighlightedTile( newTile.getTexture() );
						newTile.image.flipped = true;
						newTile.image.animating = true;
						boardGroup.K( newTile.image );
						layoutManager.attachDragListener( newTile );
						layoutManager.layoutRack();
						// This check also makes playerHand the active hand again.
						final boolean hasMove = markPlayableTiles( playerHand.tiles );
						// Nothing to play yet and tiles remain: return before the action at the
						// end, so the next tap draws again.
						if ( drawPile.size() != 0 && !hasMove ) return;
						// Pile empty and still no move: statusLabel's action sequence ends in a
						// runnable that calls playTurn(true, false), which hands the turn to the
						// robot.
						if ( drawPile.size() == 0 && !hasMove )
						{
							statusLabel.m();
							statusLabel.j( r1.a_2.b( 1.0F ) );
							statusLabel.C0( game.bundle.d( "nomove" ) );
							statusLabel.j( r1.a_2.r( r1.a_2.c( 1.0F, 1.0F ), r1.a_2.m( new Runnable()
							{
								@Override
								public void run()
								{
									statusLabel.j( r1.a_2.q( r1.a_2.c( 0.0F, 1.0F ) ) );
									playTurn( true, false );
								}
							} ) ) );
						}
						// Reached when the drawn tile fits, or after the robot's turn has been
						// queued. boneyardGroup gets the same badge-offset target that
						// NextStageAction uses.
						boneyardGroup.j( r1.a_2.r( r1.a_2.i( r1.a_2.g( boneyardBadge.H() - boneyardGroup.G() * 0.45F, boneyardBadge.J() - boneyardGroup.w() * 0.45F, 0.2F ), r1.a_2.o( 0.1F, 0.1F, 0.2F ) ), r1.a_2.b( 0.0F ) ) );
					}
				} );
			}
		}
	}
	
	/**
	 * Recomputes matched and children for every tile in tileList and returns whether any of them
	 * can be played. children lists the board tiles (chain ends or pendingTile) a hand tile can
	 * attach to, and each such board tile's count is set to the pip it offers. The method also
	 * sets activeHand by list identity, so each call with playerHand.tiles gives the player the
	 * turn and any other list gives it to the robot. For playerHand.tiles, each image is passed a
	 * colour through X at the end.
	 */
	public boolean markPlayableTiles( final ArrayList<Tile> tileList )
	{
		activeHand = tileList != playerHand.tiles ? robotHand : playerHand;
		boolean anyMatch = false;
		for ( final Tile tile : tileList )
		{
			// Reset first, so links from an earlier check never carry over.
			tile.children.clear();
			tile.matched = false;
		}
		// Empty board: every tile is playable, and the result is false only for an empty list.
		if ( pendingTile == null )
		{
			for ( final Tile tile : tileList )
			{
				tile.matched = true;
				anyMatch = true;
			}
		}
		else
		{
			// Normally two chains are checked; four only in scored mode once spinnerPlaced is set.
			// attached carries across directions.
			for ( int direction = 0, attached = 0; direction < ( gameMode == MODE_SCORED && spinnerPlaced ? 4 : 2 ); ++direction )
			{
				ArrayList<Tile> chain;
				if ( direction == 0 )
				{
					chain = leftChain;
				}
				else if ( direction == 1 )
				{
					chain = rightChain;
				}
				else if ( direction == 2 )
				{
					chain = upChain;
				}
				else
				{
					chain = downChain;
				}
				// Once attached is 1, the empty directions that follow come here and do nothing,
				// so a double centre is offered only once. With pendingTile 4|4 and both chains
				// empty, direction 0 records it for every tile with a 4, and direction 1 adds
				// nothing.
				if ( chain.size() != 0 || attached != 0 )
				{
					if ( chain.size() > 0 )
					{
						Tile prev;
						// A chain's first tile is joined to pendingTile; each later tile is joined
						// to the one before it.
						if ( chain.size() == 1 )
						{
							prev = pendingTile;
						}
						else
						{
							prev = chain.get( chain.size() - 2 );
						}
						Tile last = chain.get( chain.size() - 1 );
						// Open end of the chain: the side of the last tile not joined to the previous one
						int matchValue;
						// Example: pendingTile 3|5 and leftChain [5|2]. 3 is not 2, but 5 equals
						// the first side of 5|2, so the open end is 2. If no side matches, 0 is
						// used.
						if ( prev.first == last.second )
						{
							matchValue = last.first;
						}
						else if ( ( prev.first == last.first ) || ( prev.second == last.first ) )
						{
							matchValue = last.second;
						}
						else if ( prev.second == last.second )
						{
							matchValue = last.first;
						}
						else
						{
							matchValue = 0;
						}
						for ( final Tile tile : tileList )
						{
							if ( ( tile.first == matchValue ) || ( tile.second == matchValue ) )
							{
								tile.matched = true;
								// count is stored on the chain tile; playTurn reads it as the pip
								// the robot tile must share.
								last.count = matchValue;
								tile.children.add( last );
								anyMatch = true;
							}
						}
					}
				}
				else
				{
					// Empty chain and no double attached yet: hand tiles are matched against the
					// centre's side for this direction.
					for ( final Tile tile : tileList )
					{
						// Even directions match the pendingTile's first, odd ones its second.
						if ( ( ( tile.first == ( direction % 2 == 0 ? pendingTile.first : pendingTile.second ) ) || ( tile.second == ( direction % 2 == 0 ? pendingTile.first : pendingTile.second ) ) ) )
						{
							tile.children.add( pendingTile );
							tile.matched = true;
							// count becomes the centre end the hand tile does not share: with
							// pendingTile 3|5, tile 5|1 gives 3 and tile 3|1 gives 5.
							pendingTile.count = tile.first != pendingTile.first && tile.second != pendingTile.first ? pendingTile.first : pendingTile.second;
							attached = pendingTile.first == pendingTile.second ? 1 : 0;
							anyMatch = true;
						}
					}
				}
			}
		}
		// Only the player's tiles go through X: unmatched ones get a 0.7, 0.7, 0.7, 0.9 value and
		// matched ones get k1.b_2.e.
		if ( tileList == playerHand.tiles )
		{
			for ( final Tile tile : tileList )
			{
				tile.image.X( !tile.matched ? new k1.b_2( 0.7F, 0.7F, 0.7F, 0.9F ) : k1.b_2.e );
			}
		}
		return anyMatch;
	}
	
	/**
	 * The robot's turn, in three cases. If it cannot play and may draw, the boneyard action ends
	 * in TurnEndAction, which deals one tile; through NextStageAction this comes back here with
	 * passed true until a tile fits or drawing stops. If it cannot play and may not draw, it
	 * passes, and the round ends when the player is stuck too. Otherwise it picks a candidate,
	 * places it with layoutManager.placeTile, and then either hands the turn back or decides what
	 * follows.
	 */
	public void playTurn( final boolean retried, final boolean passed )
	{
		// This check also makes robotHand active, so the player's draw buttons ignore taps until
		// markPlayableTiles runs on playerHand.tiles again.
		final boolean robotHasMove = markPlayableTiles( robotHand.tiles );
		System.out.println( "stage ac\u0131k4 : " + robotHasMove );
		if ( !robotHasMove && drawPile.size() > 0 && gameMode != MODE_NO_PASS )
		{
			// passed is true on the repeat calls from NextStageAction. Those calls skip the
			// "stuck" text and n0(screenHeight), which the first call of the turn already applied.
			if ( !passed )
			{
				statusLabel.j( r1.a_2.b( 1.0F ) );
				statusLabel.C0( game.bundle.d( "stuck" ) );
			}
			if ( !passed )
			{
				boneyardGroup.n0( screenHeight );
			}
			// On a repeat call the movement part is replaced by e(0.0F); in both cases the
			// sequence ends by running TurnEndAction.
			boneyardGroup.j( r1.a_2.u( r1.a_2.e( 0.2F ), r1.a_2.b( 1.0F ), passed ? r1.a_2.e( 0.0F ) : r1.a_2.i( r1.a_2.g( 0.0F, screenHeight * 0.87F - boneyardGroup.w(), 0.2F ), r1.a_2.o( 1.0F, 1.0F, 0.2F ) ), r1.a_2.e( 0.2F ), r1.a_2.m( new TurnEndAction( this, passed, retried ) ) ) );
		}
		else if ( !robotHasMove )
		{
			// No move and no drawing (pile empty or MODE_NO_PASS): the robot passes.
			statusLabel.m();
			statusLabel.j( r1.a_2.b( 1.0F ) );
			statusLabel.C0( game.bundle.d( "passes" ) );
			statusLabel.j( r1.a_2.r( r1.a_2.e( 1.0F ), r1.a_2.c( 0.0F, 1.0F ) ) );
			// A robot that drew during this turn has boneyardGroup sent back to the badge offset.
			if ( passed )
			{
				boneyardGroup.j( r1.a_2.r( r1.a_2.i( r1.a_2.g( boneyardBadge.H() - boneyardGroup.G() * 0.45F, boneyardBadge.J() - boneyardGroup.w() * 0.45F, 0.2F ), r1.a_2.o( 0.1F, 0.1F, 0.15F ) ), r1.a_2.b( 0.0F ) ) );
			}
			// Checking the player's hand also hands them the turn. If they cannot play either, the
			// round ends through a runnable passed to c0_2.c with 1.0F.
			if ( !markPlayableTiles( playerHand.tiles ) )
			{
				c0_2.c( new c0_2.a_2()
				{
					@Override
					public void run()
					{
						statusLabel.m();
						statusLabel.j( r1.a_2.b( 1.0F ) );
						statusLabel.C0( game.bundle.d( "winner" ) );
						showRoundResult();
					}
				}, 1.0F );
			}
		}
		else
		{
			// How many tiles of each pip value the robot has not seen yet
			final ArrayList<Integer> remainingCounts = new ArrayList<>();
			boolean fastMove = false;
			// Each pip appears on 7 of the 28 tiles, so every count starts at 7 and drops once for
			// each tile the robot can see; a double lowers its pip only once. Example: holding 2|2
			// and 2|5 with nothing else seen leaves 5 unseen 2s and 6 unseen 5s.
			for ( int index = 0; index < 7; ++index )
			{
				remainingCounts.add( 7 );
			}
			for ( final Tile tile : robotHand.tiles )
			{
				remainingCounts.set( tile.second, remainingCounts.get( tile.second ) - 1 );
				if ( tile.first != tile.second )
				{
					remainingCounts.set( tile.first, remainingCounts.get( tile.first ) - 1 );
				}
			}
			if ( pendingTile != null )
			{
				remainingCounts.set( pendingTile.first, remainingCounts.get( pendingTile.first ) - 1 );
				if ( pendingTile.first != pendingTile.second )
				{
					remainingCounts.set( pendingTile.second, remainingCounts.get( pendingTile.second ) - 1 );
				}
			}
			for ( final Tile tile : leftChain )
			{
				remainingCounts.set( tile.first, remainingCounts.get( tile.first ) - 1 );
				if ( tile.first != tile.second )
				{
					remainingCounts.set( tile.second, remainingCounts.get( tile.second ) - 1 );
				}
			}
			for ( final Tile tile : rightChain )
			{
				remainingCounts.set( tile.first, remainingCounts.get( tile.first ) - 1 );
				if ( tile.first != tile.second )
				{
					remainingCounts.set( tile.second, remainingCounts.get( tile.second ) - 1 );
				}
			}
			for ( final Tile tile : upChain )
			{
				remainingCounts.set( tile.first, remainingCounts.get( tile.first ) - 1 );
				if ( tile.first != tile.second )
				{
					remainingCounts.set( tile.second, remainingCounts.get( tile.second ) - 1 );
				}
			}
			for ( final Tile tile : downChain )
			{
				remainingCounts.set( tile.first, remainingCounts.get( tile.first ) - 1 );
				if ( tile.first != tile.second )
				{
					remainingCounts.set( tile.second, remainingCounts.get( tile.second ) - 1 );
				}
			}
			// When the board is not empty the candidates are board tiles, not robot tiles: each
			// matched robot tile adds every board tile it can attach to, so one board tile can
			// appear more than once.
			final ArrayList<Tile> matchedTiles = new ArrayList<>();
			for ( int index = 0; index < robotHand.tiles.size(); ++index )
			{
				if ( robotHand.tiles.get( index ).matched )
				{
					for ( int childIndex = 0; childIndex < robotHand.tiles.get( index ).children.size(); ++childIndex )
					{
						matchedTiles.add( robotHand.tiles.get( index ).children.get( childIndex ) );
						int needed;
						// A chain tile's count is its open end, which the robot tile joins; the
						// centre's count is the end the robot tile does not share.
						if ( robotHand.tiles.get( index ).children.get( childIndex ) != pendingTile )
						{
							needed = robotHand.tiles.get( index ).children.get( childIndex ).count;
						}
						else if ( robotHand.tiles.get( index ).children.get( childIndex ).first == robotHand.tiles.get( index ).children.get( childIndex ).count )
						{
							needed = robotHand.tiles.get( index ).children.get( childIndex ).second;
						}
						else
						{
							needed = robotHand.tiles.get( index ).children.get( childIndex ).first;
						}
						// group becomes the pip the robot tile would leave open. Example: chain
						// end 5|2 with count 2 and robot tile 2|6 give needed 2 and group 6. group
						// is stored on the board tile, so when several robot tiles match the same
						// end, the last of them in robotHand.tiles sets it.
						robotHand.tiles.get( index ).children.get( childIndex ).group = robotHand.tiles.get( index ).first == needed ? robotHand.tiles.get( index ).second : robotHand.tiles.get( index ).first;
						System.out.println( "oggggg : " + robotHand.tiles.get( index ).first + " - " + robotHand.tiles.get( index ).second + " -  - " + needed + " - " + robotHand.tiles.get( index ).children.get( childIndex ).group );
						System.out.println( "httt : " + index + " -- " + robotHand.tiles.get( index ).children.get( childIndex ).count );
					}
				}
			}
			// On the first move the candidates are the robot's own tiles. group holds the
			// remaining count of the second for a non-double, or of the first for a double.
			if ( pendingTile == null )
			{
				for ( int index = 0; index < robotHand.tiles.size(); ++index )
				{
					matchedTiles.add( robotHand.tiles.get( index ) );
					robotHand.tiles.get( index ).group = remainingCounts.get( robotHand.tiles.get( index ).first );
					if ( robotHand.tiles.get( index ).first != robotHand.tiles.get( index ).second )
					{
						robotHand.tiles.get( index ).group = remainingCounts.get( robotHand.tiles.get( index ).second );
					}
					if ( gameMode == MODE_SCORED )
					{
						layoutManager.computeScore( robotHand.tiles.get( index ) );
					}
					System.out.println( "deger s: " + robotHand.tiles.get( index ).count );
				}
			}
			else
			{
				for ( int index = 0; index < robotHand.tiles.size(); ++index )
				{
					if ( gameMode == MODE_SCORED )
					{
						layoutManager.computeScore( robotHand.tiles.get( index ) );
					}
				}
			}
			// Sorting happens only when the "galibiyet" preference is at least 2 above
			// "malubiyet", for example 3 against 1; otherwise candidates stay in collection order
			// and the first one is played. showRoundResult raises these counters when a game is
			// won or lost.
			if ( game.prefs.d( "galibiyet" ) > game.prefs.d( "malubiyet" ) + 1 )
			{
				// Collections.sort is stable, so candidates with equal keys keep the order they
				// were collected in.
				Collections.sort( matchedTiles, new Comparator<Tile>()
				{
					@Override
					public int compare( final Tile tileA, final Tile tileB )
					{
						// Scored mode puts tiles whose score is a positive multiple of 5 first,
						// largest first. Other modes sort on the ascending remaining count at the
						// group index.
						if ( gameMode == MODE_SCORED )
						{
							return Integer.compare( tileB.score % 5 == 0 && tileB.score > 0 ? tileB.score : 0, tileA.score % 5 == 0 && tileA.score > 0 ? tileA.score : 0 );
						}
						return Integer.compare( remainingCounts.get( tileA.group ), remainingCounts.get( tileB.group ) );
					}
				} );
			}
			if ( matchedTiles.size() > 0 )
			{
				System.out.println( "deger k : " + matchedTiles.get( 0 ).count );
				matchedTiles.get( 0 ).width = -1.0F;
			}
			if ( matchedTiles.size() > 0 )
			{
				// The first robot tile whose children contain the chosen board tile is the one
				// played.
				if ( pendingTile != null )
				{
					for ( int index = 0; index < robotHand.tiles.size(); ++index )
					{
						if ( robotHand.tiles.get( index ).children.contains( matchedTiles.get( 0 ) ) )
						{
							tileSkinner.assignTexture( robotHand.tiles.get( index ), game.prefs.d( "selectedStone" ) );
							// The tile gets its tileSkinner texture only now, and is resized to
							// 0.05 by 0.1 screenWidth before placeTile runs.
							robotHand.tiles.get( index ).image.v0( new t1.h_2( robotHand.tiles.get( index ).getTexture() ) );
							System.out.println( "imasi : " + placedTiles.size() );
							robotHand.tiles.get( index ).image.h0( screenWidth * 0.05F, screenWidth * 0.1F );
							robotHand.tiles.get( index ).image.a0( 1 );
							final Tile selectedTile = robotHand.tiles.get( index );
							robotHand.tiles.remove( selectedTile );
							fastMove = layoutManager.placeTile( selectedTile, false, true, true );
							placedTiles.add( selectedTile.image );
							layoutManager.layoutRobotRack();
							break;
						}
					}
				}
				else
				{
					// First move: the chosen candidate is itself a robot tile, found by identity
					// and removed by index after placeTile.
					for ( int index = 0; index < robotHand.tiles.size(); ++index )
					{
						if ( robotHand.tiles.get( index ) == matchedTiles.get( 0 ) )
						{
							tileSkinner.assignTexture( robotHand.tiles.get( index ), game.prefs.d( "selectedStone" ) );
							robotHand.tiles.get( index ).image.v0( new t1.h_2( robotHand.tiles.get( index ).getTexture() ) );
							System.out.println( "imasi : " + placedTiles.size() );
							robotHand.tiles.get( index ).image.h0( screenWidth * 0.05F, screenWidth * 0.1F );
							robotHand.tiles.get( index ).image.a0( 1 );
							fastMove = layoutManager.placeTile( robotHand.tiles.get( index ), false, true, true );
							placedTiles.add( robotHand.tiles.get( index ).image );
							robotHand.tiles.remove( index );
							layoutManager.layoutRobotRack();
							break;
						}
					}
				}
			}
			// placeTile's result sets the wait before the follow-up: 0.65F when the robot still
			// holds tiles and the result is false, otherwise 1.0F.
			final boolean notPlacedFast = fastMove;
			c0_2.c( new c0_2.a_2()
			{
				@Override
				public void run()
				{
					// The robot still holds tiles: checking the player's hand gives them the turn,
					// and the runnable stops here if they can play.
					if ( robotHand.tiles.size() > 0 )
					{
						final boolean hasMove = markPlayableTiles( playerHand.tiles );
						if ( hasMove )
						{
							return;
						}
						// The player is stuck but may draw: "nomove" is shown and boneyardGroup
						// gets the action built on g(0, 0.3 × screenHeight), after which the
						// player draws through the selector buttons.
						if ( drawPile.size() != 0 && gameMode != MODE_NO_PASS )
						{
							statusLabel.m();
							statusLabel.j( r1.a_2.b( 1.0F ) );
							statusLabel.C0( game.bundle.d( "nomove" ) );
							boneyardGroup.j( r1.a_2.t( r1.a_2.e( 0.15F ), r1.a_2.b( 1.0F ), r1.a_2.i( r1.a_2.g( 0.0F, screenHeight * 0.3F, 0.2F ), r1.a_2.n( 1.0F, 1.0F ) ), r1.a_2.m( new Runnable()
							{
								@Override
								public void run()
								{
									statusLabel.j( r1.a_2.r( r1.a_2.e( 1.0F ), r1.a_2.c( 0.0F, 1.0F ) ) );
								}
							} ) ) );
						}
						else
						{
							// Nothing to draw, or MODE_NO_PASS: after "nostone", playTurn(true,
							// false) lets the robot play again.
							c0_2.c( new c0_2.a_2()
							{
								@Override
								public void run()
								{
									statusLabel.m();
									statusLabel.j( r1.a_2.b( 1.0F ) );
									statusLabel.C0( game.bundle.d( "nostone" ) );
									playTurn( true, false );
								}
							}, 1.0F );
						}
					}
					else
					{
						// The robot's hand is empty: "sstuck" is shown and showRoundResult ends
						// the round.
						c0_2.c( new c0_2.a_2()
						{
							@Override
							public void run()
							{
								statusLabel.m();
								statusLabel.j( r1.a_2.b( 1.0F ) );
								statusLabel.C0( game.bundle.d( "sstuck" ) );
								showRoundResult();
							}
						}, 1.0F );
					}
				}
			}, robotHand.tiles.size() != 0 && !notPlacedFast ? 0.65F : 1.0F );
		}
	}
	
	public void onDrag( final float deltaX, final float deltaY ) { }
	
	/**
	 * Resets the board and deals a new round. It clears the selector buttons without rebuilding
	 * them, so callers must run createSelectorButtons or createBoneyard afterwards. boneyardBadge,
	 * boardGroup, trayGroup and layoutManager must already exist.
	 */
	public void startNewRound()
	{
		trayGroup.f0( 1.0F );
		game.game.showInterstitialAd();
		// 14 is the 28 tiles minus the two hands of 7.
		boneyardBadge.label.C0( "14" );
		spinnerPlaced = false;
		for ( int index = 0; index < selectorButtons.size(); ++index )
		{
			selectorButtons.get( index ).k0( false );
		}
		selectorButtons.clear();
		hidePlacedTiles();
		placedTiles.clear();
		leftChain.clear();
		rightChain.clear();
		upChain.clear();
		downChain.clear();
		pendingTile = null;
		for ( final Tile tile : playerHand.tiles )
		{
			tile.image.k0( false );
		}
		for ( final Tile tile : robotHand.tiles )
		{
			tile.image.k0( false );
		}
		playerHand.tiles.clear();
		robotHand.tiles.clear();
		drawPile.clear();
		// Builds the 28 tiles of a double-six set: each pair with left <= right from 0 to 6
		// appears once (7 + 6 + ... + 1).
		for ( int left = 0; left < 7; ++left )
		{
			for ( int right = left; right < 7; ++right )
			{
				final Tile tile = new Tile();
				tile.first = left;
				tile.second = right;
				drawPile.add( tile );
			}
		}
		// Robot tiles keep the plain tas_bos.png image of the chosen set and get no drag listener;
		// they get tileSkinner textures only when playTurn places them or showRoundResult runs.
		for ( int index = 0; index < 7; ++index )
		{
			final Random rng = new Random();
			final Tile handTile = drawPile.get( rng.nextInt( drawPile.size() ) );
			handTile.image = new HighlightedTile(  game.textureLoader.loadTexture( "tas" + game.prefs.d( "selectedStone" ) + "/tas_bos.png" ) );
			drawPile.remove( handTile );
			handTile.image.flipped = true;
			boardGroup.K( handTile.image );
			handTile.image.animating = true;
			robotHand.tiles.add( handTile );
		}
		// Player tiles get tileSkinner textures and drag listeners.
		for ( int index = 0; index < 7; ++index )
		{
			final Random rng = new Random();
			final Tile handTile = drawPile.get( rng.nextInt( drawPile.size() ) );
			tileSkinner.assignTexture( handTile, game.prefs.d( "selectedStone" ) );
			handTile.image = new HighlightedTile( handTile.getTexture() );
			handTile.image.flipped = true;
			handTile.image.animating = true;
			drawPile.remove( handTile );
			playerHand.tiles.add( handTile );
			boardGroup.K( handTile.image );
			layoutManager.attachDragListener( handTile );
		}
		layoutManager.layoutRack();
		layoutManager.layoutRobotRack();
		// This call sets activeHand to playerHand; the robot branch below overrides it.
		markPlayableTiles( playerHand.tiles );
		// The side holding the heaviest tile starts
		int maxRobot = -1;
		int maxPlayer = -1;
		for ( final Tile tile : robotHand.tiles )
		{
			if ( tile.first + tile.second > maxRobot ) maxRobot = tile.first + tile.second;
		}
		for ( final Tile tile : playerHand.tiles )
		{
			if ( tile.first + tile.second > maxPlayer ) maxPlayer = tile.first + tile.second;
		}
		// Ties go to the robot. Example: the player's best tile 6|5 (11) against the robot's 6|6
		// (12) lets the robot start, with playTurn(false, false) passed to c0_2.c with 1.0F.
		if ( maxPlayer > maxRobot )
		{
			statusLabel.m();
			statusLabel.C0( game.bundle.d( "oyuncubaslar" ) );
			statusLabel.j( r1.a_2.r( r1.a_2.e( 1.0F ), r1.a_2.c( 0.0F, 1.0F ) ) );
			activeHand = playerHand;
			markPlayableTiles( activeHand.tiles );
		}
		else
		{
			statusLabel.m();
			statusLabel.C0( game.bundle.d( "robotbaslar" ) );
			statusLabel.j( r1.a_2.r( r1.a_2.e( 1.0F ), r1.a_2.c( 0.0F, 1.0F ) ) );
			activeHand = robotHand;
			c0_2.c( new c0_2.a_2()
			{
				@Override
				public void run()
				{
					playTurn( false, false );
				}
			}, 1.0F );
		}
	}
	
	/**
	 * Gives the robot one random drawPile tile for TurnEndAction. It keeps picking random selector
	 * buttons until one returns true from O(), so it needs such a button and a non-empty drawPile.
	 * As in the player's draw, the badge gets drawPile.size() - 1 before the tile is removed.
	 */
	public void dealRobotTile()
	{
		s1.b_2 selectorButton;
		int buttonIndex;
		while ( !( ( selectorButton = selectorButtons.get( buttonIndex = new Random().nextInt( selectorButtons.size() ) ) ).O() ) ) ;
		selectorButton.k0( false );
		boneyardBadge.label.C0( "" + ( drawPile.size() - 1 ) );
		final Random rng = new Random();
		final Tile handTile = drawPile.get( rng.nextInt( drawPile.size() ) );
		handTile.originY = screenWidth;
		handTile.scale = screenHeight / 2.0F;
		robotHand.tiles.add( handTile );
		drawPile.remove( handTile );
		// The drawn tile keeps the plain tas_bos.png image, like the robot tiles dealt in
		// startNewRound.
		handTile.image = new HighlightedTile(  game.textureLoader.loadTexture( "tas" + game.prefs.d( "selectedStone" ) + "/tas_bos.png" ) );
		boardGroup.K( handTile.image );
		handTile.image.animating = true;
		handTile.image.flipped = true;
		layoutManager.layoutRobotRack();
	}
	
	/**
	 * Ends the round. It increments the "count" preference, moves both hands' images to
	 * overlayGroup after giving the robot's tiles tileSkinner textures, and scores the pips left
	 * in each hand. It then builds resultGroup with the score table and buttons, and records a won
	 * or lost game in the preferences. The chains and pendingTile are cleared here, before the
	 * next deal.
	 */
	public void showRoundResult()
	{
		game.prefs.c( "count", game.prefs.d( "count" ) + 1 );
		game.prefs.flush();
		for ( int index = 0; index < robotHand.tiles.size(); ++index )
		{
			tileSkinner.assignTexture( robotHand.tiles.get( index ), game.prefs.d( "selectedStone" ) );
			robotHand.tiles.get( index ).image.v0( new t1.h_2( robotHand.tiles.get( index ).getTexture() ) );
			robotHand.tiles.get( index ).image.j( r1.a_2.g( robotHand.tiles.get( index ).image.H(), screenHeight * 0.82F, 0.3F ) );
			overlayGroup.K( robotHand.tiles.get( index ).image );
		}
		for ( int index = 0; index < playerHand.tiles.size(); ++index )
		{
			playerHand.tiles.get( index ).image.X( k1.b_2.e );
			overlayGroup.K( playerHand.tiles.get( index ).image );
		}
		for ( int index = 0; index < robotHand.tiles.size(); ++index )
		{
			tileSkinner.assignTexture( robotHand.tiles.get( index ), game.prefs.d( "selectedStone" ) );
		}
		final w1.a_2 background = new w1.a_2();
		resultGroup = new h_2( background );
		m_2 texture = new BackgroundFactory().createTexture();
		s1.g_2 backdrop = new s1.b_2( texture );
		backdrop.t0( true );
		resultGroup.K( backdrop );
		leftChain.clear();
		rightChain.clear();
		upChain.clear();
		downChain.clear();
		pendingTile = null;
		// A separate f1.m_2 holds resultGroup and boardGroup for the result view; the continue
		// button later passes stage back to f1.i_2.d.a.
		final f1.m_2 resultScene = new f1.m_2();
		resultScene.a( resultGroup );
		resultScene.a( boardGroup );
		f1.i_2.d.a( resultScene );
		int robotTotal = 0;
		for ( final Tile tile : robotHand.tiles )
		{
			robotTotal += tile.first + tile.second;
		}
		int playerTotal = 0;
		for ( final Tile tile : playerHand.tiles )
		{
			playerTotal += tile.first + tile.second;
		}
		// Only the larger leftover counts: the side with fewer pips left scores the other side's
		// total, and on a tie both sides score. Example: robot 12 and player 5 make playerTotal 0,
		// so playerScore gains 12 and robotScore gains nothing.
		if ( robotTotal > playerTotal )
		{
			playerTotal = 0;
		}
		if ( playerTotal > robotTotal )
		{
			robotTotal = 0;
		}
		// In scored mode the totals are rounded to the nearest multiple of five
		int robotBonus = 0;
		if ( gameMode == MODE_SCORED )
		{
			// Remainders 3 and 4 round up and 1 and 2 round down: 13 gets +2 and becomes 15, 12
			// gets -2 and becomes 10. Java's % keeps the sign of -robotTotal, so -robotTotal % 5
			// is minus the remainder.
			robotBonus = robotTotal % 5 > 2 ? 5 - robotTotal % 5 : -robotTotal % 5;
		}
		robotTotal += robotBonus;
		int playerBonus = 0;
		if ( gameMode == MODE_SCORED )
		{
			playerBonus = playerTotal % 5 > 2 ? 5 - playerTotal % 5 : -playerTotal % 5;
		}
		playerTotal += playerBonus;
		// Each side scores the pips left in the other side's hand
		robotScore += playerTotal;
		playerScore += robotTotal;
		robotScoreLabel.C0( game.bundle.d( "robot" ) + "\n" + robotScore );
		playerScoreLabel.C0( game.bundle.d( "player" ) + "\n" + playerScore );
		// The game ends when a score reaches targetScore and is ahead of the other score, as the
		// heading below announces.
		final boolean gameOver = ( playerScore >= targetScore && playerScore > robotScore ) || ( robotScore >= targetScore && robotScore > playerScore );
		final m_2 roundTexture = game.textureLoader.loadTexture( "round.png" );
		final l1.h_2 roundDrawable = new l1.h_2( roundTexture );
		final q1.b_2 roundImage = new s1.b_2( roundDrawable );
		roundImage.h0( screenWidth * 0.9F, screenHeight * 0.45F );
		roundImage.c0( screenWidth * 0.05F, screenHeight * 0.322F );
		resultGroup.K( roundImage );
		// The table has two rows. The row at 0.59 × screenHeight carries the "you" string and
		// shows robotTotal (the player's points this round) and playerScore. The row at 0.47
		// carries the "opponent" string and shows playerTotal and robotScore. opponentLabel holds
		// the "you" string and youLabel holds the "opponent" string.
		final c_2.a_2 opponentLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#3a362e" ) );
		final c_2 opponentLabel = new c_2( game.bundle.d( "you" ), opponentLabelStyle );
		opponentLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		opponentLabel.c0( screenWidth * 0.15F, screenHeight * 0.59F );
		opponentLabel.y0( 1 );
		opponentLabel.A0( screenWidth / 200.0F * 0.03F, screenWidth / 200.0F * 0.03F );
		resultGroup.K( opponentLabel );
		final c_2.a_2 roundLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#9b3400" ) );
		final c_2 roundLabel = new c_2( game.bundle.d( "round" ), roundLabelStyle );
		roundLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		roundLabel.c0( screenWidth * 0.36F, screenHeight * 0.64F );
		roundLabel.y0( 1 );
		roundLabel.A0( screenWidth / 200.0F * 0.035F, screenWidth / 200.0F * 0.035F );
		resultGroup.K( roundLabel );
		final c_2.a_2 pointsLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.h );
		final c_2 pointsLabel = new c_2( "" + robotTotal, pointsLabelStyle );
		pointsLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		pointsLabel.c0( screenWidth * 0.36F, screenHeight * 0.59F );
		pointsLabel.y0( 1 );
		pointsLabel.A0( screenWidth / 200.0F * 0.05F, screenWidth / 200.0F * 0.05F );
		resultGroup.K( pointsLabel );
		final c_2.a_2 totalLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#9b3400" ) );
		final c_2 totalLabel = new c_2( game.bundle.d( "total" ), totalLabelStyle );
		totalLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		totalLabel.c0( screenWidth * 0.61F, screenHeight * 0.64F );
		totalLabel.y0( 1 );
		totalLabel.A0( screenWidth / 200.0F * 0.035F, screenWidth / 200.0F * 0.035F );
		resultGroup.K( totalLabel );
		final c_2.a_2 totalValueStyle = new c_2.a_2( game.fontSmall, k1.b_2.h );
		final c_2 totalValue = new c_2( "" + playerScore, totalValueStyle );
		totalValue.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		totalValue.c0( screenWidth * 0.61F, screenHeight * 0.59F );
		totalValue.y0( 1 );
		totalValue.A0( screenWidth / 200.0F * 0.04F, screenWidth / 200.0F * 0.04F );
		resultGroup.K( totalValue );
		final c_2.a_2 youLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#3a362e" ) );
		final c_2 youLabel = new c_2( game.bundle.d( "opponent" ), youLabelStyle );
		youLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		youLabel.c0( screenWidth * 0.15F, screenHeight * 0.47F );
		youLabel.y0( 1 );
		youLabel.A0( screenWidth / 200.0F * 0.03F, screenWidth / 200.0F * 0.03F );
		resultGroup.K( youLabel );
		final c_2.a_2 circleLabelStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#9b3400" ) );
		final c_2 circleLabel = new c_2( game.bundle.d( "round" ), circleLabelStyle );
		circleLabel.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		circleLabel.c0( screenWidth * 0.36F, screenHeight * 0.52F );
		circleLabel.y0( 1 );
		circleLabel.A0( screenWidth / 200.0F * 0.035F, screenWidth / 200.0F * 0.035F );
		resultGroup.K( circleLabel );
		final c_2.a_2 pointsTextStyle = new c_2.a_2( game.fontSmall, k1.b_2.h );
		final c_2 pointsText = new c_2( "" + playerTotal, pointsTextStyle );
		pointsText.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		pointsText.c0( screenWidth * 0.36F, screenHeight * 0.47F );
		pointsText.y0( 1 );
		pointsText.A0( screenWidth / 200.0F * 0.05F, screenWidth / 200.0F * 0.05F );
		resultGroup.K( pointsText );
		final c_2.a_2 scoreTextStyle = new c_2.a_2( game.fontSmall, k1.b_2.m( "#9b3400" ) );
		final c_2 scoreText = new c_2( game.bundle.d( "total" ), scoreTextStyle );
		scoreText.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		scoreText.c0( screenWidth * 0.61F, screenHeight * 0.52F );
		scoreText.y0( 1 );
		scoreText.A0( screenWidth / 200.0F * 0.035F, screenWidth / 200.0F * 0.035F );
		resultGroup.K( scoreText );
		final c_2.a_2 opponentTotalStyle = new c_2.a_2( game.fontSmall, k1.b_2.h );
		final c_2 opponentTotal = new c_2( "" + robotScore, opponentTotalStyle );
		opponentTotal.h0( screenWidth * 0.19F, screenHeight * 0.03F );
		opponentTotal.c0( screenWidth * 0.61F, screenHeight * 0.47F );
		opponentTotal.y0( 1 );
		opponentTotal.A0( screenWidth / 200.0F * 0.04F, screenWidth / 200.0F * 0.04F );
		resultGroup.K( opponentTotal );
		// The player reaching the target ahead earns 2 gold and one more "galibiyet"; a robot win
		// earns 1 gold and one more "malubiyet". Both clear "lastGame" plus the mode, and the two
		// counters decide whether playTurn sorts the robot's candidates.
		if ( playerScore >= targetScore && playerScore > robotScore )
		{
			statusLabel.C0( statusLabel.w0() + "\n+ " + game.bundle.d( "twocoin" ) );
			game.prefs.c( "goldCount", game.prefs.d( "goldCount" ) + 2 );
			game.prefs.c( "galibiyet", game.prefs.d( "galibiyet" ) + 1 );
			game.prefs.putString( "lastGame" + gameMode, "" );
			game.prefs.flush();
		}
		else if ( robotScore >= targetScore && robotScore > playerScore )
		{
			statusLabel.C0( statusLabel.w0() + "\n+ " + game.bundle.d( "onecoin" ) );
			game.prefs.c( "goldCount", game.prefs.d( "goldCount" ) + 1 );
			game.prefs.c( "malubiyet", game.prefs.d( "malubiyet" ) + 1 );
			game.prefs.putString( "lastGame" + gameMode, "" );
			game.prefs.flush();
		}
		else
		{
			// The game goes on: the "end" target and the "towin" string are appended to the status
			// text.
			statusLabel.C0( statusLabel.w0() + "\n" + game.prefs.a( "end", 100 ) + " " + game.bundle.d( "towin" ) );
		}
		String resultKey;
		if ( playerScore >= targetScore && playerScore > robotScore )
		{
			resultKey = game.bundle.d( "youwin" );
		}
		else if ( robotScore >= targetScore && robotScore > playerScore )
		{
			resultKey = game.bundle.d( "youlost" );
		}
		else
		{
			resultKey = game.bundle.d( "end" );
		}
		final c_2.a_2 resultLabelStyle = new c_2.a_2( game.fontLarge, k1.b_2.e );
		final c_2 resultLabel = new c_2( resultKey, resultLabelStyle );
		resultLabel.h0( screenWidth * 0.5F, screenHeight * 0.1F );
		resultLabel.c0( screenWidth * 0.25F, screenHeight * 0.69F );
		resultLabel.y0( 1 );
		resultLabel.A0( screenWidth / 200.0F * 0.05F, screenWidth / 200.0F * 0.05F );
		resultGroup.K( resultLabel );
		String continueKey;
		if ( gameOver )
		{
			continueKey = game.bundle.d( "new" );
		}
		else
		{
			continueKey = game.bundle.d( "continue" );
		}
		final c_2.a_2 continueLabelStyle = new c_2.a_2( game.fontLarge, k1.b_2.e );
		final c_2 continueLabel = new c_2( continueKey, continueLabelStyle );
		continueLabel.h0( screenWidth * 0.3F, screenHeight * 0.05F );
		// When the game is over, the continue button sits at 0.52 × screenWidth so the "main"
		// button fits at 0.18.
		continueLabel.c0( gameOver ? screenWidth * 0.52F : screenWidth * 0.35F, screenHeight * 0.38F );
		continueLabel.y0( 1 );
		continueLabel.A0( screenWidth / 200.0F * 0.04F, screenWidth / 200.0F * 0.04F );
		continueLabel.v0().c = new s1.b_2( game.textureLoader.loadTexture( "btn_blue.png" ) ).u0();
		resultGroup.K( continueLabel );
		continueLabel.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				// Restores stage through f1.i_2.d.a and deals again; startNewRound clears the
				// selector buttons, so createSelectorButtons has to follow it. The score labels
				// are reset to 0 here because both scores were already zeroed when the game-over
				// table was built.
				f1.i_2.d.a( stage );
				if ( gameOver )
				{
					playerScoreLabel.C0( game.bundle.d( "player" ) + "\n0" );
					robotScoreLabel.C0( game.bundle.d( "robot" ) + "\n0" );
				}
				botImage.j( r1.a_2.f( botImage.H(), screenHeight * 0.91F ) );
				resultGroup.a();
				statusLabel.C0( "" );
				startNewRound();
				createSelectorButtons();
			}
		} );
		// The scores are reset only after the table has been filled with their final values.
		if ( gameOver )
		{
			robotScore = 0;
			playerScore = 0;
			final c_2.a_2 menuLabelStyle = new c_2.a_2( game.fontLarge, k1.b_2.e );
			String mainKey = game.bundle.d( "main" );
			final c_2 menuLabel = new c_2( mainKey, menuLabelStyle );
			menuLabel.h0( screenWidth * 0.3F, screenHeight * 0.05F );
			menuLabel.c0( screenWidth * 0.18F, screenHeight * 0.38F );
			menuLabel.y0( 1 );
			menuLabel.A0( screenWidth / 200.0F * 0.04F, screenWidth / 200.0F * 0.04F );
			menuLabel.v0().c = new s1.b_2( game.textureLoader.loadTexture( "btn_red.png" ) ).u0();
			resultGroup.K( menuLabel );
			menuLabel.k( new t1.b_2()
			{
				@Override
				public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
				{
					game.showMenu();
				}
			} );
		}
	}
	
	/**
	 * Builds boneyardGroup (screenWidth by 0.56 × screenWidth) on overlayGroup, with a starting
	 * action at the badge offset, and fills it with the selector buttons. It reads boneyardBadge's
	 * position, so show() must create the badge first.
	 */
	public void createBoneyard()
	{
		boneyardGroup = new e_2();
		boneyardGroup.h0( screenWidth, screenWidth * 0.56F );
		boneyardGroup.a0( 1 );
		boneyardGroup.n0( -screenWidth * 0.6F );
		overlayGroup.K( boneyardGroup );
		boneyardGroup.j( r1.a_2.j( r1.a_2.f( boneyardBadge.H() - boneyardGroup.G() * 0.45F, boneyardBadge.J() - boneyardGroup.w() * 0.45F ), r1.a_2.n( 0.1F, 0.1F ), r1.a_2.b( 0.0F ) ) );
		final m_2 boneyardTexture = game.textureLoader.loadTexture( "boneyard.png" );
		final l1.h_2 boneyardDrawable = new l1.h_2( boneyardTexture );
		final q1.b_2 boneyardImage = new s1.b_2( boneyardDrawable );
		boneyardImage.h0( screenWidth * 0.9F, screenWidth * 0.7F );
		boneyardImage.c0( screenWidth * 0.5F - boneyardImage.G() * 0.5F, -screenWidth * 0.07F );
		boneyardGroup.r0( boneyardImage );
		c_2.a_2 boneyardLabelStyle = new c_2.a_2( game.fontLarge, k1.b_2.e );
		c_2 boneyardLabel = new c_2( game.bundle.d( "boneyard" ), boneyardLabelStyle );
		boneyardLabel.c0( screenWidth * 0.4F, screenWidth * 0.515F );
		boneyardLabel.l0( screenWidth * 0.2F );
		boneyardLabel.Z( screenHeight * 0.0175F );
		boneyardLabel.y0( 1 );
		boneyardLabel.A0( screenWidth / 200.0F * 0.035F, screenWidth / 200.0F * 0.035F );
		boneyardGroup.r0( boneyardLabel );
		createSelectorButtons();
	}
	
	/**
	 * Sets up the screen: stage with boardGroup below overlayGroup, the table background, status
	 * and score labels, settings buttons, the drawPile badge and pointsBadge. It then deals
	 * through startNewRound and builds the boneyard. layoutManager, boneyardBadge, trayGroup and
	 * handController are created before startNewRound, and createBoneyard comes after the badge
	 * exists.
	 */
	@Override
	public void show()
	{
		altTileTexture = new m_2( "tas_alt.png" );
		stage = new f1.m_2();
		playerHand = new TileHolder();
		robotHand = new TileHolder();
		activeHand = playerHand;
		screenWidth = f1.i_2.b.getWidth();
		screenHeight = f1.i_2.b.getHeight();
		layoutManager = new DominoBoard( this );
		boardGroup = new h_2( new w1.a_2() );
		overlayGroup = new h_2( new w1.a_2() );
		stage.a( boardGroup );
		stage.a( overlayGroup );
		// Table image "masalar/N.jpg" where N is "selectedBack" + 1, so 0 gives masalar/1.jpg.
		background = new s1.b_2( game.textureLoader.loadTexture( "masalar/" + ( game.prefs.d( "selectedBack" ) + 1 ) + ".jpg" ) );
		background.a0( 1 );
		boardGroup.K( background );
		botImage = new s1.b_2(  game.textureLoader.loadTexture( "bot.png" ) );
		botImage.h0( screenWidth, screenHeight * 0.1F );
		botImage.n0( screenHeight * 0.91F );
		botImage.a0( 1 );
		botImage.e0( 180.0F );
		overlayGroup.K( botImage );
		c_2.a_2 statusStyle = new c_2.a_2( game.fontLarge, k1.b_2.e );
		statusLabel = new c_2( "", statusStyle );
		statusLabel.y0( 1 );
		statusLabel.h0( screenWidth, screenHeight * 0.1F );
		statusLabel.c0( 0.0F, screenHeight * 0.22F );
		statusLabel.A0( screenHeight / 200.0F * 0.02F, screenHeight / 200.0F * 0.02F );
		overlayGroup.K( statusLabel );
		f1.i_2.d.a( stage );
		this.trayGroup = new e_2();
		this.trayGroup.c0( screenWidth * 0.5F, screenHeight * 0.55F );
		this.trayGroup.a0( 1 );
		boardGroup.K( this.trayGroup );
		if ( game.prefs.d( "selectedBack" ) != 0 )
		{
			System.out.println( "sdas : " + game.prefs.d( "selectedBack" ) );
		}
		this.trayGroup.r0( spareGroup );
		background.t0( true );
		final s1.b_2 homeButton = new s1.b_2( game.textureLoader.loadTexture( "home.png" ) );
		homeButton.X( k1.b_2.e );
		homeButton.h0( screenHeight * 0.05F, screenHeight * 0.05F );
		homeButton.j( r1.a_2.b( 0.0F ) );
		homeButton.c0( screenWidth * 0.05F, screenHeight * 0.67F );
		boardGroup.K( homeButton );
		homeButton.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				game.showMenu();
			}
		} );
		// The target button's text and showRoundResult's game-over test both read the same "end"
		// preference.
		targetScore = game.prefs.a( "end", 100 );
		final c_2 playerLabel = new c_2( game.prefs.a( "end", 100 ) + "\n" + game.bundle.d( "towinshow" ), new c_2.a_2( game.fontSmall, k1.b_2.e ) );
		playerLabel.h0( screenHeight * 0.05F, screenHeight * 0.05F );
		playerLabel.X( k1.b_2.e );
		playerLabel.c0( screenWidth * 0.05F, screenHeight * 0.79F );
		playerLabel.j( r1.a_2.b( 0.0F ) );
		playerLabel.v0().c = new s1.b_2(  new m_2( "empty.png" ) ).u0();
		playerLabel.A0( screenHeight / 200.0F * 0.008F, screenHeight / 200.0F * 0.008F );
		playerLabel.y0( 1 );
		boardGroup.K( playerLabel );
		playerLabel.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				// Cycles the target score in steps of 50, back to 100 after 250
				int newTarget = game.prefs.a( "end", 100 );
				if ( newTarget == 250 )
				{
					newTarget = 100;
				}
				else
				{
					newTarget += 50;
				}
				// targetScore is updated too, so the game in progress uses the new target at its
				// next result.
				targetScore = newTarget;
				game.prefs.c( "end", newTarget );
				game.prefs.flush();
				playerLabel.C0( newTarget + "\n" + game.bundle.d( "towinshow" ) );
			}
		} );
		final s1.b_2 nameplateButton = new s1.b_2( new m_2( "istaka.png" ) );
		nameplateButton.h0( screenWidth * 0.9F, screenHeight * 0.1F );
		nameplateButton.c0( screenWidth * 0.5F - nameplateButton.G() * 0.5F, screenHeight * 0.05F );
		boardGroup.K( nameplateButton );
		s1.b_2 soundButton = new s1.b_2( game.textureLoader.loadTexture( game.prefs.getBoolean( "sound", true ) ? "sound_on.png" : "sound_off.png" ) );
		soundButton.h0( screenHeight * 0.05F, screenHeight * 0.05F );
		soundButton.X( k1.b_2.e );
		soundButton.c0( screenWidth * 0.05F, screenHeight * 0.85F );
		soundButton.j( r1.a_2.b( 0.0F ) );
		boardGroup.K( soundButton );
		soundButton.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				// Inverts the stored "sound" flag (true when unset) and swaps the icon to match
				// the new value.
				game.prefs.putBoolean( "sound", !game.prefs.getBoolean( "sound", true ) );
				game.prefs.flush();
				soundButton.v0( new s1.b_2(  game.textureLoader.loadTexture( game.prefs.b( "sound" ) ? "sound_on.png" : "sound_off.png" ) ).u0() );
			}
		} );
		s1.b_2 musicButton = new s1.b_2(  game.textureLoader.loadTexture( game.prefs.getBoolean( "music", true ) ? "music_on.png" : "music_off.png" ) );
		musicButton.h0( screenHeight * 0.05F, screenHeight * 0.05F );
		musicButton.X( k1.b_2.e );
		musicButton.c0( screenWidth * 0.05F, screenHeight * 0.73F );
		musicButton.j( r1.a_2.b( 0.0F ) );
		boardGroup.K( musicButton );
		musicButton.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				game.prefs.putBoolean( "music", !game.prefs.getBoolean( "music", true ) );
				game.prefs.flush();
				// After the toggle, game.music.e() is called when the flag is now true and b()
				// otherwise.
				if ( game.prefs.getBoolean( "music", true ) )
				{
					game.music.e();
				}
				else
				{
					game.music.b();
				}
				musicButton.v0( new s1.b_2(  game.textureLoader.loadTexture( game.prefs.b( "music" ) ? "music_on.png" : "music_off.png" ) ).u0() );
			}
		} );
		menuButton = new s1.b_2( game.textureLoader.loadTexture( "menu.png" ) );
		menuButton.h0( screenHeight * 0.05F, screenHeight * 0.05F );
		menuButton.c0( screenWidth * 0.05F, screenHeight * 0.925F );
		overlayGroup.K( menuButton );
		menuButton.k( new t1.b_2()
		{
			@Override
			public void l( final q1.f_2 touch, final float deltaX, final float deltaY )
			{
				// Flips menuOpen, and the four settings controls each get m() and then an action
				// with 1.0F when open or 0.0F when closed.
				menuOpen = !menuOpen;
				soundButton.m();
				playerLabel.m();
				homeButton.m();
				musicButton.m();
				soundButton.j( r1.a_2.c( menuOpen ? 1.0F : 0.0F, 0.2F ) );
				playerLabel.j( r1.a_2.c( menuOpen ? 1.0F : 0.0F, 0.2F ) );
				homeButton.j( r1.a_2.c( menuOpen ? 1.0F : 0.0F, 0.2F ) );
				musicButton.j( r1.a_2.c( menuOpen ? 1.0F : 0.0F, 0.2F ) );
			}
		} );
		boneyardBadge = new LabelScene( screenHeight * 0.05F, screenHeight * 0.05F, game.fontSmall );
		boneyardBadge.c0( screenWidth * 0.95F - boneyardBadge.G(), screenHeight * 0.925F );
		boneyardBadge.setBackgroundImage( "bone.png" );
		boneyardBadge.setLabelText( "14", 5, 0.4F );
		boneyardBadge.label.X( k1.b_2.m( "#fde38c" ) );
		overlayGroup.K( boneyardBadge );
		// In MODE_NO_PASS the drawPile badge gets k0(false), since playTurn and NextStageAction
		// never draw for the robot in that mode.
		if ( gameMode == MODE_NO_PASS )
		{
			boneyardBadge.k0( false );
		}
		playerScoreLabel = new c_2( game.bundle.d( "player" ) + "\n0", new c_2.a_2( game.fontLarge, k1.b_2.e ) );
		playerScoreLabel.y0( 1 );
		playerScoreLabel.h0( screenWidth * 0.1F, screenHeight * 0.1F );
		playerScoreLabel.c0( screenWidth * 0.3F, screenHeight * 0.9F );
		playerScoreLabel.A0( screenHeight / 200.0F * 0.02F, screenHeight / 200.0F * 0.02F );
		overlayGroup.K( playerScoreLabel );
		robotScoreLabel = new c_2( game.bundle.d( "robot" ) + "\n0", new c_2.a_2( game.fontLarge, k1.b_2.e ) );
		robotScoreLabel.y0( 1 );
		robotScoreLabel.h0( screenWidth * 0.1F, screenHeight * 0.1F );
		robotScoreLabel.c0( screenWidth * 0.6F, screenHeight * 0.9F );
		robotScoreLabel.A0( screenHeight / 200.0F * 0.02F, screenHeight / 200.0F * 0.02F );
		overlayGroup.K( robotScoreLabel );
		handController = new TileChainLayout( placedTiles, trayGroup, screenWidth, this );
		pointsBadge = new LabelScene( screenWidth * 0.17F, screenWidth * 0.17F, game.fontLarge );
		pointsBadge.setBackgroundImage( "puan_goster.png" );
		pointsBadge.setLabelText( "", 1, 0.3F );
		pointsBadge.c0( screenWidth * 0.5F - pointsBadge.G() * 0.5F, screenHeight * 0.7F - pointsBadge.w() * 0.5F );
		pointsBadge.a0( 1 );
		pointsBadge.k0( false );
		overlayGroup.K( pointsBadge );
		// Dealing comes before createBoneyard, so the selector buttons are built after
		// startNewRound has cleared the list.
		startNewRound();
		createBoneyard();
		game.game.setAdVisible( true );
	}
}
