/*
 * Places the tiles of a growing chain and keeps the whole chain fitted to the board. Each attach
 * method takes a reference tile already in the chain and a new tile. It derives the new tile's
 * startX/startY from the reference's start point, the reference's stored rotation and the new
 * rotation, stores the new rotation in the tile's targetY field, appends the tile to items and
 * hands it to stage.r0. placeCenter does the same for the first tile, which has no reference.
 * updateBoard then measures the bounds of all items, passes one fit factor to stage.j, and moves
 * every tile and its matching label relative to the bounds' center, carrying anchor, offset,
 * scroll and shiftCount state from one call to the next.
 */
package app.game;

import java.util.ArrayList;
import java.util.Random;

import app.menu.BoardScreen;
import n1.i_2;
import q1.e_2;
import r1.a_2;

public class TileChainLayout{

	/**
	 * Holds the first tile's offset from the bounds center, as of the first tile or the last
	 * updateBoard with immediate false. Chain-length shifts move anchorDy by unit*0.23.
	 */
	float anchorDx;
	float anchorDy;
	
	/**
	 * Holds the first tile's offset from the bounds center, saved by the last updateBoard that
	 * scrolled. Direct placement subtracts it when scroll is true.
	 */
	float lastDx;
	float lastDy;
	
	/**
	 * Reset from unit and board.screenHeight when the chain has one tile and advanced while the
	 * last tile is animating. Compared with board.background.H()/J() to decide whether to scroll.
	 */
	public float targetX,  targetY;
	
	public float scrollX=0, scrollY=0;
	/**
	 * updateBoard shifts only while this is 0 or 1, so both chains together cause at most two
	 * shifts.
	 */
	public int shiftCount=0;
	public boolean recentered=false;
	
	public i_2 motion = new i_2();
	
	BoardScreen board;
	float unit;
	// board taşları
	ArrayList<HighlightedTile> items;
	e_2 stage;
	
	/**
	 * Stores the passed list itself, not a copy, so tiles the attach methods append also appear in
	 * the caller's list.
	 */
	public TileChainLayout(ArrayList<HighlightedTile> items, e_2 stage, float unit, BoardScreen board) {
		this.board= board;
		this.unit =  unit;
		this.items =  items;
		this.stage =  stage;
		
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	public void attachSouth(HighlightedTile HighlightedTile, HighlightedTile item, int rotation,  boolean hasShift, boolean instant, boolean isPlayer) {
		
		// The first argument is the reference, and item ends at lower y. The setup steps here
		// repeat in every placement method. m0/n0 divide by stage.C() and stage.D(), so a 0 there
		// gives infinity or NaN rather than an exception.
		item.l0(unit* 0.150f);
		item.Z(unit * 0.3f);
		
		item.m0(( item.H() - stage.H() )/stage.C());
		item.n0(( item.J() - stage.J() )/stage.D());

		
		item.a0(1);
		
		// With instant, the rotation goes to e0. Otherwise it goes to a_2.k, and any rotation
		// above 180 is passed as -90, so 270 becomes -90.
		if (instant) {
			item.e0(rotation);
		}else {
			item.j(a_2.k(rotation > 180 ? -90 : rotation, 0.15f));
		}
		float targetX=0;
		float targetY=HighlightedTile.startY-HighlightedTile.G();
		
		// konum, önceki parçanın ve yeni parçanın dönüşüne göre
		   	if ((Math.abs(HighlightedTile.targetY) % (180) )==90) {

			   	 // Worked example with the reference and the new rotation both at 90/270, G()=10,
			   	 // start (0, 0), hasShift and isPlayer: the tile goes to (0 - 5 + 10, 0 - 10) =
			   	 // (5, -10). Without the shift, or for the robot, x is -5.
			   	 if (Math.abs(rotation%180)==90) {
				   	targetX= HighlightedTile.startX -0.5f * HighlightedTile.G() +( hasShift && isPlayer ? (HighlightedTile.G()) : 0);
				   	targetY =  HighlightedTile.startY;
				   	
				   	targetY -=HighlightedTile.G();
				   	
			   	 }else{
				   	// Only x shifts: +0.5*G() for the player and -0.5*G() for the robot. y ends
				   	// 1.5*G() below the reference.
				   	targetX= HighlightedTile.startX + ( hasShift  ? ( isPlayer ? 1 : -1): 0  )  * 0.5f *HighlightedTile.G() ;
				   	targetY =  HighlightedTile.startY -HighlightedTile.G();
				   	
				   	targetY -=HighlightedTile.G()*0.500f;
			   	 }
					
			}else{

			   	 // With the reference at 0 or 180, the tile keeps the reference's x. It goes
			   	 // 1.5*G() lower for a new rotation of 90/270 and 2*G() lower otherwise. hasShift
			   	 // has no effect here.
			   	 if (Math.abs(rotation%180)==90) {
				   	targetX= HighlightedTile.startX -0;
				   	targetY =  HighlightedTile.startY -HighlightedTile.G();
				   	
				   	targetY -=HighlightedTile.G()*0.5f;
				   	
			   	 }else{
				   	targetX= HighlightedTile.startX ;
				   	targetY =  HighlightedTile.startY -HighlightedTile.G();
				   	targetY -=HighlightedTile.G();
			   	 }
					
			}
		
		items.add(item);
		
		// updateBoard measures startX/startY. targetY holds the rotation, which later attach calls
		// read from the reference and updateBoard reads for the bounds.
		item.startX=targetX;
		item.startY=targetY;
		item.targetY=rotation;
		
		// Only instant placement moves the tile now. Otherwise its position comes from
		// updateBoard, which applies c0 or a_2.g to every item.
		if (instant) {
			item.c0(targetX, targetY);
		}
		stage.r0(item);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	
	public void attachWest(HighlightedTile selectedTile, HighlightedTile item, int rotation,  boolean hasShift, boolean instant, boolean isPlayer) {
		
		// Here selectedTile is the reference and item is the tile being added, with x decreasing
		// from the reference in every branch.
		item.l0(unit* 0.150f);
		item.Z(unit * 0.3f);
		

		item.m0(( item.H() - stage.H() )/stage.C());
		item.n0(( item.J() - stage.J() )/stage.D());
		
		item.a0(1);
		
		item.targetY=rotation;
		
		if (instant) {
			item.e0(rotation);
		}else {
			item.j(a_2.k(rotation > 180 ? -90 : rotation, 0.15f));
		}
		
		
		float targetX=0;
		float targetY=selectedTile.startY-selectedTile.G();
		
		
		
		   	// For a reference at 90/270, y stays on the reference. x drops by the reference's w()
		   	// for a new tile at 90/270, and by 0.75*item.w() otherwise.
		   	if ((Math.abs(selectedTile.targetY) % (180) )==90) {
		   		
			   	 if (Math.abs(rotation%180)==90) {

				   	targetX = selectedTile.startX - selectedTile.w();
				   	targetY = selectedTile.startY;
				   	
			   	 }else{
				   	targetX = selectedTile.startX - item.w() * 0.75f;
				   	targetY = selectedTile.startY ;
			   	 }
					
			}else{
				
			   	 if (Math.abs(rotation%180)==90) {

				   	targetX = selectedTile.startX - selectedTile.w() * 0.75f ;
					
				   	// hasShift moves y by half a G(), lower for the player and higher for the
				   	// robot. With G()=10 and startY 0, that gives -5 or 5.
				   	targetY = selectedTile.startY + (hasShift ? selectedTile.G() * 0.5f* ((isPlayer) ? -1 : +1) : 0)  ;
				   	
			   	 }else{

				   	targetX = selectedTile.startX  -  item.G();
				   	// Worked example with G()=10 and startY 0: y is 5 without a shift or for the
				   	// robot. With a shift for the player it is 5 - 10 = -5.
				   	targetY = selectedTile.startY + selectedTile.G()*0.5f - (( hasShift && isPlayer ? 1.0f:0) * selectedTile.G());
				   	
			   	 }
					
			}
		
		
		items.add(item);
		
		item.startX=targetX;
		item.startY=targetY;

		if (instant) {
			item.c0(targetX, targetY);
		}

		stage.r0(item);
	}

	////////////////////////////////////////////////////////////////////////////////
	public void placeCenter(HighlightedTile item, int rotation,  boolean instant) {
		
		// Puts the first tile at x 0 and y item.w()*0.5, with no reference tile. Unlike the attach
		// methods, m0/n0 are set after the rotation step.
		item.l0(unit* 0.150f);
		item.Z(unit * 0.3f);
		
		item.a0(1);
		
		item.targetY=rotation;
		
		if (instant) {
			item.e0(rotation);
		}else {
			item.j(a_2.k(rotation > 180 ? -90 : rotation, 0.15f));
		}

		item.m0(( item.H() - stage.H() )/stage.C());
		item.n0(( item.J() - stage.J() )/stage.D());
		

		
		float targetX=0;
		float targetY= item.w()*0.5f;
				
		items.add(item);
		
		item.startX=targetX;
		item.startY=targetY;
		
		if (instant) {
			item.c0(targetX, targetY);

		}
		
		System.out.println(  "tas yerlesti : " +  item.H() +" - " +  item.J());
		stage.r0(item);
	}
	
	
	/**
	 * The first argument is the reference and selectedTile is the tile being added. Every branch
	 * puts it at the reference's startX plus w(), less 0, 0.5*G() or G().
	 */
	public void attachEast(HighlightedTile HighlightedTile, HighlightedTile selectedTile, int rotation,  boolean hasShift,  boolean instant, boolean isPlayer) {
		
		System.out.println("hata : " + rotation + " - " + HighlightedTile.B() +" - " + HighlightedTile.B()%180);
		
		selectedTile.l0(unit* 0.150f);
		selectedTile.Z(unit * 0.3f);
		
		selectedTile.m0(( selectedTile.H() - stage.H() )/stage.C());
		selectedTile.n0(( selectedTile.J() - stage.J() )/stage.D());
		
		selectedTile.a0(1);
		
		selectedTile.targetY=rotation;
		
		if (instant) {
			selectedTile.e0(rotation);
		}else {
			selectedTile.j(a_2.k(rotation > 180 ? -90 : rotation, 0.15f));
		}
		
		float targetY=0;
		float targetX=0;
		
		
		
		   	if ((Math.abs(HighlightedTile.targetY) % (180) ) == 90) {
			   	 if (Math.abs(rotation % (180)) == 90) {

					System.out.println("hata ok");
				   	targetY= HighlightedTile.startY;
				   	targetX= HighlightedTile.startX + HighlightedTile.w() ;
					
			   	 }else{
				   	targetX= HighlightedTile.startX +HighlightedTile.w() - HighlightedTile.G()*0.5f;
				   	targetY= HighlightedTile.startY;
			   	 }
			}else{

			if (Math.abs(rotation % (180) ) == 90) {
				
			   	targetX= HighlightedTile.startX + HighlightedTile.w() - 0.5f * HighlightedTile.G();
			   	// A shift raises y by 0.5*G() for the player and lowers it for the robot. With
			   	// G()=10 that gives startY+5 or startY-5.
			   	targetY= HighlightedTile.startY- ( hasShift ? (isPlayer ? -HighlightedTile.G() : HighlightedTile.G()) * 0.5f : 0);
				
			}else{

				   	targetX= HighlightedTile.startX + HighlightedTile.w()-HighlightedTile.G();
				   	// Worked example with G()=10 and startY 0: y is 5, or 5 - 10 = -5 when the
				   	// robot's tile is shifted.
				   	targetY= HighlightedTile.startY + 0.5f * HighlightedTile.G() - ( hasShift  && !isPlayer ? (HighlightedTile.G()) : 0);
				
			}
					
			}
		
		items.add(selectedTile);
		
		selectedTile.startX=targetX;
		selectedTile.startY=targetY;
		
		if (instant) {
			selectedTile.c0(targetX, targetY);
		}
		stage.r0(selectedTile);
	}
	
	
	

	////////////////////////////////////////////////////////////////////////////////
	
	
	
	public void attachNorth(HighlightedTile HighlightedTile, HighlightedTile item, int rotation,  boolean hasShift,  boolean instant, boolean isPlayer) {
		
		// The first argument is the reference, and item ends at higher y. The setup steps match
		// attachSouth.
		item.l0(unit* 0.150f);
		item.Z(unit * 0.3f);
		
		item.m0(( item.H() - stage.H() )/stage.C());
		item.n0(( item.J() - stage.J() )/stage.D());
		
		item.a0(1);
		
		item.targetY=rotation;
		
		if (instant) {
			item.e0(rotation);
		}else {
			item.j(a_2.k(rotation > 180 ? -90 : rotation, 0.15f));
		}
		
		
		float targetX=0;
		float targetY=HighlightedTile.startY+HighlightedTile.G();
		
		
		
		   	if ((Math.abs(HighlightedTile.targetY) % (180) )==90) {
				
			   	 if (Math.abs(rotation%180)==90) {

				   	// Mirror of attachSouth: all offsets go to higher y.
				   	targetX= HighlightedTile.startX + HighlightedTile.G()*0.5f -( hasShift && isPlayer ? (HighlightedTile.G()) : 0);
				   	targetY =  HighlightedTile.startY + HighlightedTile.G();
				   	
			   	 }else{
					
				   	// Without a shift, x ends at the reference's startX. With a shift it ends at
				   	// startX - 0.5*G() for the player and startX + 0.5*G() for the robot. y is
				   	// 1.5*G() above the reference.
				   	targetX= HighlightedTile.startX + HighlightedTile.G()*0.5f - (!hasShift ? HighlightedTile.G()*0.5f : (isPlayer ? HighlightedTile.G() : 0)) ;
				   	targetY =  HighlightedTile.startY + HighlightedTile.G() + HighlightedTile.G()*0.5f ;
			   	 }
					
			}else{
				
			   	 if (Math.abs(rotation%180)==90) {
				   	targetX= HighlightedTile.startX ;
				   	targetY =  HighlightedTile.startY +HighlightedTile.G() + HighlightedTile.G()*0.5f ;
				   	
			   	 }else{
				   	targetX= HighlightedTile.startX;
				   	targetY =  HighlightedTile.startY + HighlightedTile.G() + HighlightedTile.G();
			   	 }
					
			}
		
		items.add(item);
		
		item.startX=targetX;
		item.startY=targetY;
		
		if (instant) {
			item.c0(targetX, targetY);
		}
		stage.r0(item);
		
		System.out.println("z in : " + item.L());
		
		// Only for animated placement, a_2.r wraps a_2.e(0.4f) and a Runnable that gives the
		// reference o0(3) and the new tile o0(2). Instant placement leaves o0 untouched here.
		if (!instant) {

			// animasyon bitince çizim sırasını değiştir
			HighlightedTile.j(a_2.r(a_2.e(0.4f), a_2.m(new Runnable() { @Override public void run() { HighlightedTile.o0(3);item.o0(2);   } })));
			
		}
		
		System.out.println("z in : " + item.L());
	}

	////////////////////////////////////////////////////////////////////////////////

	// board guncelleme
	
	public void updateBoard(boolean immediate, boolean restart) {
		
		// zincir uzadıkça tahtayı kaydır
		if ((this.board.leftChain.size() - (this.board.gameMode==this.board.MODE_SCORED ? 4:0)   >12  && shiftCount==0)  ||   ( this.board.leftChain.size() -(this.board.gameMode==this.board.MODE_SCORED ? 4:0)  >18 && shiftCount==1)) {
			
			System.out.println( "sizeeee : "+  this.items.size());
			
			
			// In MODE_SCORED, 4 is subtracted from the chain length first. A left chain of 17
			// counts as 13, which exceeds 12 while shiftCount is 0, so anchorDy drops by
			// 0.23*unit. Both chains share shiftCount, so after that either chain must pass 18.
			anchorDy-= unit*0.23f;
			
			

			shiftCount++;
		}
		
		if ((this.board.rightChain.size()- (this.board.gameMode==this.board.MODE_SCORED ? 4:0)  >12  && shiftCount==0)  ||   ( this.board.rightChain.size()-(this.board.gameMode==this.board.MODE_SCORED ? 4:0)  >18 && shiftCount==1)) {
			
			// The right chain moves anchorDy the other way. The change feeds this call's scroll
			// and label math, and anchorDy is reassigned at the end whenever immediate is false.
			anchorDy+= unit*0.23f;
			
			
			shiftCount++;
		}

		// zincirin sınırları
		float right = 0;
		float left = 0;
		float top = 0;
		float bottom = 0;
		
		for(int i = 0; i < items.size(); i++) {
			
			
			System.out.println("www p : " + items.get(i).G() + " - " +items.get(i).B() );
			
			// Bounds of the whole chain, starting at 0 so the origin is always inside. targetY holds
			// a rotation here. The x extents use 1.5*G and 0.625*G only when it is a multiple of 180,
			// the y extents only when it is 90 or 270. Any other rotation uses w() on both axes.
			if ((items.get(i).startX+ (items.get(i).targetY%180==0? items.get(i).G()*1.5f  :  items.get(i).w())) > right) {
				right = items.get(i).startX+(items.get(i).targetY%180==0? items.get(i).G()*1.5f  :  items.get(i).w());
			}
			
			if ((items.get(i).startX -  (items.get(i).targetY%180==0? items.get(i).G()*1.25f  :  items.get(i).w())*0.5f  ) < left) {
				left = items.get(i).startX- ( items.get(i).targetY%180==0? items.get(i).G()*1.25f  :  items.get(i).w())*0.5f ;
			}
			
			if ((items.get(i).startY + (Math.abs(items.get(i).targetY%180)==90? items.get(i).G()*1.5f  :  items.get(i).w())  ) > top) {
				top = items.get(i).startY+(Math.abs( items.get(i).targetY %180)==90? items.get(i).G()*1.5f  :  items.get(i).w())  ;
			}
			

			if ((items.get(i).startY - (Math.abs(items.get(i).targetY%180)==90? items.get(i).G()*1.25f  :  items.get(i).w())*0.5f  ) < bottom) {
				bottom = items.get(i).startY-( Math.abs( items.get(i).targetY %180)==90? items.get(i).G()*1.25f  :  items.get(i).w())*0.5f ;
			}
			
		}
		
		// Fits the bounds into about 0.95*unit wide and unit high with one factor. For unit 1000,
		// width 2000 and height 800 the two ratios are 0.475 and 1.25, so 0.475 is used. The
		// result is capped at 0.9; with no items both spans are 0 and the infinite ratio is capped
		// too.
		float w= 0.950f*unit /(right-left);
		float h= unit /(top-bottom);
		
		w = h =  Math.min(w, h);
		
		if (w > 0.9f) {
			w = h = 0.9f;
		}
		
		
		
		
		
		System.out.println( "w   : " + unit + " - " + (right-left) + " - " + w);

		
		stage.j(a_2.o(w, h, 0.4f));

		// baslangic, ilk taş
		
		if (items.size() == 1) {

			// For the first tile, the anchor and the last offset both start at its offset from the
			// bounds center. This replaces any shift applied to anchorDy above.
			anchorDx = items.get(0).startX - (left*0.5f+right*0.5f);
			anchorDy = items.get(0).startY - (bottom*0.5f+top*0.5f);
			
			lastDx = items.get(0).startX - (left*0.5f+right*0.5f);
			lastDy = items.get(0).startY - (bottom*0.5f+top*0.5f);
			
		}
		
		System.out.println("sasa : "  + this.board.robotHand.tiles.size());
		// oyun bittiyorsa
		if (!immediate && (this.board.playerHand.tiles.size()==0 || this.board.robotHand.tiles.size()==0)) {
			if (!immediate) {
				items.get(items.size()-1).j(a_2.s( a_2.o(2, 2, 0.1f), a_2.e(0.55f), a_2.m(new Runnable() { @Override public void run() { } })));
			}
			
			for (int i = 0; i < items.size()-(1); i++) {
				
				float dis = (float)Math.sqrt((items.get(i).startX - items.get(items.size()-1).startX)*(items.get(i).startX - items.get(items.size()-1).startX)+(items.get(i).startY - items.get(items.size()-1).startY)*(items.get(i).startY - items.get(items.size()-1).startY));

				// Worked example with unit 500 and dis 200: pp = 300/500/10 + 1 = 1.06 and open =
				// (1000 - 200)/50 = 16, so a_2.k gets B() - 8 plus a random 0..15.
				float pp =  ( Math.abs(unit-dis)/unit)/10.0f+1.0f; 
				int open = (int) Math.min( ((unit*2.0f)-dis)/50.0f, 30);
				
				// Once dis exceeds 2*unit - 50, open truncates below 1. Random.nextInt needs a
				// positive bound, and with 1 it always returns 0, giving B() - 0.5.
				if (open <1) {
					open = 1;
				}
				
				
				items.get(i).j(a_2.r(
						a_2.e(0.4f),
						a_2.i(a_2.k( items.get(i).B()- (open/2.0f) + new Random().nextInt(open), 0.1f),  a_2.r(a_2.o(pp, pp, 0.1f),   a_2.o(1.00f, 1.00f, 0.1f) )  )));
				
			}


		}
		
		
		
		boolean scroll;
		// ekrani ortalama ve kaydırma !!!
		if (items.size()==1) {
			System.out.println(  "giris " + items.size());

			// With a single tile, scroll and target are reset from unit and board.screenHeight,
			// recentered is set, and scroll stays false.
			recentered  =true;
			
			scrollX  = -unit*(3.0f)*0.5f;
			scrollY  = -unit*(3.0f)*1.20f*0.5f;

			targetX = -unit*(3.0f)*0.5f;
			targetY = -this.board.screenHeight*(3.0f)*0.5f;
		
			
			
			// anchorDx/anchorDy were just set from these same expressions, so onDrag receives (0,
			// 0) here.
			this.board.onDrag(items.get(0).startX - (left*0.5f+right*0.5f) -(anchorDx), items.get(0).startY - (bottom*0.5f+top*0.5f)- (anchorDy));
		
			scroll = false;
		}else{
			
			// items must not be empty here, since the last tile is read by index. lastAnimating is
			// read before any state changes and decides below whether the first tile's offset
			// joins the target.
			boolean lastAnimating = items.get(items.size()-1).animating;
			
			// Only an animating last tile changes state. Scroll and target advance by the first
			// tile's offset from the bounds center minus the anchor, and recentered is cleared.
			// recentered alone changes nothing.
			if (items.get(items.size()-1).animating || recentered) {
				  
				
				if ( items.get(items.size()-1).animating) {
					
					float dx = scrollX + items.get(0).startX;
					dx -= (left*0.5f+right*0.5f);
					dx -= anchorDx;
					
					float dy = scrollY + items.get(0).startY;
					dy -= (bottom*0.5f+top*0.5f);
					dy -= anchorDy;
					
					
					scrollX  = dx;
					scrollY = dy;
					
					targetX = targetX + items.get(0).startX - (left*0.5f+right*0.5f) -anchorDx;
					targetY = targetY + items.get(0).startY - (bottom*0.5f+top*0.5f) -anchorDy;

					recentered=false;
					
				}
			}
			
			
			// scroll becomes true whenever the background's H()/J() differ at all from the target.
			// When the last tile is not animating, the target also includes the first tile's
			// offset minus the anchor, times the fit factor.
			float hdx = this.board.background.H() - (( targetX        + (lastAnimating ?   0 :  (items.get(0).startX - (left*0.5f+right*0.5f) -anchorDx))* w));
			float hdy = this.board.background.J() - (( targetY        + (lastAnimating ?  0 :  (items.get(0).startY - (bottom*0.5f+top*0.5f) -anchorDy))* w));
			
			scroll = Math.abs(hdx) > 0 || Math.abs(hdy) > 0;
			
			System.out.println("basasa " + targetX);
		}
			
		// parça yerleşitme
		for(int i = 0; i < items.size(); i++) {
			
			// On an animated restart every tile gets a_2.g toward its start minus the bounds
			// center. The last tile's a_2.g is wrapped in a_2.t, with a_2.n(1.10f, 1.10f) before
			// it and two a_2.o steps after.
			if (!immediate && restart) {

				if ( i==items.size()-1) {
					items.get(i).j(a_2.t(a_2.n(1.10f, 1.10f), a_2.g(items.get(i).startX - (left*0.5f+right*0.5f), items.get(i).startY - (bottom*0.5f+top*0.5f), 0.4f),    
							 a_2.o(0.90f, 0.90f, 0.05f), a_2.o(1.00f, 1.00f, 0.05f)));
				}else{
					items.get(i).j( a_2.g(items.get(i).startX - (left*0.5f+right*0.5f), items.get(i).startY - (bottom*0.5f+top*0.5f), 0.4f));
				}
				
			}else{
				// direkt
				
				if (!items.get(i).animating) {
					
					System.out.println("masa kayma  "+scroll);
					// When scroll is true, the tile is set off by how far the first tile's offset
					// has moved since lastDx/lastDy were saved. Otherwise it goes straight to its
					// start minus the bounds center.
					items.get(i).c0(
							
							items.get(i).startX     - (left*0.5f+right*0.5f)       - (!scroll ? 0 : ((items.get(0).startX - (left*0.5f+right*0.5f)) -lastDx))  ,
							items.get(i).startY     - (bottom*0.5f+top*0.5f)       - (!scroll ? 0 : ((items.get(0).startY - (bottom*0.5f+top*0.5f)) -lastDy))  
							);
					
					
					// Labels pair with the last tiles. With 5 tiles and 3 labels the check passes
					// for i = 2, 3 and 4, which map to label indexes |5-3-2| = 0, 1 and 2.
					if (this.board.layoutManager.labels.size()>(items.size()-i)-1 ) {

						this.board.layoutManager.labels.get( Math.abs( items.size() - this.board.layoutManager.labels.size()-i)).c0(       
								items.get(i).startX - (left*0.5f+right*0.5f)    -  (items.get(0).startX - (left*0.5f+right*0.5f) -anchorDx), 
								items.get(i).startY - (bottom*0.5f+top*0.5f)     -  (items.get(0).startY - (bottom*0.5f+top*0.5f) -anchorDy));
						
					}
				}
				// This runs for animating tiles too, so every tile gets a_2.g toward the same
				// centered point.
				items.get(i).j( a_2.g(items.get(i).startX - (left*0.5f+right*0.5f), items.get(i).startY - (bottom*0.5f+top*0.5f), 0.4f));

				
				if (this.board.layoutManager.labels.size()>(items.size()-i)-1 ) {

					this.board.layoutManager.labels.get( Math.abs( items.size() - this.board.layoutManager.labels.size() -i)).j(        a_2.g(
							items.get(i).startX - (left*0.5f+right*0.5f), 
							items.get(i).startY - (bottom*0.5f+top*0.5f), 0.4f));
					
				}
				
			}
			
		}
		
		if (!immediate) {
			
			// The anchor is saved after the placement loop, so this call's placement used the
			// previous anchor.
			anchorDx = items.get(0).startX - (left*0.5f+right*0.5f);
			anchorDy = items.get(0).startY - (bottom*0.5f+top*0.5f);
		
		}
		
		if (scroll) {
			
			// lastDx/lastDy move only when this call scrolled, so the next direct placement
			// measures the first tile's drift from this point.
			lastDx = items.get(0).startX - (left*0.5f+right*0.5f) ;
			lastDy = items.get(0).startY - (bottom*0.5f+top*0.5f) ;
			
		}
		
		if (!immediate) {
			recentered =  false;
		}
		
	}
}
