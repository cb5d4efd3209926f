/*
 * Reads a text snapshot of a planet-and-fleet game and plans one turn of ship dispatches from it.
 * A turn begins with planetsWithSpareFleets, which sets how many ships each owned planet can give
 * up. planetsToAttack then stores that budget in planetsToSpareFleets and runs three passes in
 * order: reinforcing own planets under attack, capturing the nearest targets each budget can
 * cover, and pooling leftover ships against the highest-scored targets. Every chosen move goes
 * through addAttack, which records an Attack, appends a simulated Fleet to the fleet list and
 * deducts from the budget, so later calculations see earlier moves. Parsing, order output and log
 * writing support this planning.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PlanetWars {
    /**
     * Ships a sending planet keeps at home; sparableShips subtracts it before offering any ships.
     */
    public static final int MINIMUM_PLANET_SIZE = 1;
    private List<Planet> planets;
    private List<Fleet> fleets;
    /**
     * Moves planned on this instance, in planning order; a planet that is a target here is skipped
     * by remainingOtherPlanets.
     */
    List<Attack> attacks = new ArrayList<Attack>();
    /**
     * Ships each own planet may still send; addAttack removes a planet once its budget is used up,
     * so the key set is exactly the planets still able to send. planetsToAttack replaces this map
     * with the caller's map and changes it in place.
     */
    Map<Planet, Integer> planetsToSpareFleets = new LinkedHashMap<Planet, Integer>();
    /**
     * Static, so one counter is shared by every instance; planetsToAttack adds one per call.
     */
    public static int numberOfTurns = 0;

    /**
     * Planet IDs are given in the order of the P lines, which GetPlanet relies on.
     */
    public PlanetWars(String gameState) {
        planets = new ArrayList<Planet>();
        fleets = new ArrayList<Fleet>();
        ParseGameState(gameState);
    }

    /**
     * Keeps the given lists without copying, so addAttack appends its fleets to the caller's fleet
     * list.
     */
    public PlanetWars(List<Planet> planets, List<Fleet> fleets) {
        this.planets = planets;
        this.fleets = fleets;
    }

    /**
     * A planet appears once per attack on it, so several sources on one target give duplicates.
     */
    private List<Planet> attackedPlanets() {
        List<Planet> attackedPlanets = new ArrayList<Planet>();
        for (Attack attack : attacks) {
            attackedPlanets.add(attack.otherPlanet);
        }
        return attackedPlanets;
    }

    /**
     * Returns a copy so callers can loop over it while addAttack removes entries from the map.
     */
    private List<Planet> remainingHomePlanets() {
        return new ArrayList<Planet>(planetsToSpareFleets.keySet());
    }

    /**
     * The new fleet's total and remaining trip are both the distance, and it sits in fleets so
     * later MyFleets calls count it as inbound. Example: budget 20, send 12, budget becomes 8;
     * send 20 and the planet leaves the map. sourcePlanet must be in the map, or unboxing the null
     * budget throws.
     */
    private void addAttack(Planet sourcePlanet, Planet planetToAttack, int numberOfShips) {
        fleets.add(new Fleet(sourcePlanet.Owner(), numberOfShips, sourcePlanet.PlanetID(), planetToAttack.PlanetID(), distance(sourcePlanet,
                planetToAttack), distance(sourcePlanet, planetToAttack)));
        int leftoverShips = planetsToSpareFleets.get(sourcePlanet) - numberOfShips;
        if (leftoverShips > 0) {
            planetsToSpareFleets.put(sourcePlanet, leftoverShips);
        } else {
            planetsToSpareFleets.remove(sourcePlanet);
        }
        attacks.add(new Attack(sourcePlanet, planetToAttack, numberOfShips));
    }

    private List<Planet> remainingOtherPlanets(List<Planet> planetsToAttack) {
        List<Planet> remainingPlanetsToAttack = new ArrayList<Planet>(planetsToAttack);
        remainingPlanetsToAttack.removeAll(attackedPlanets());
        return remainingPlanetsToAttack;
    }

    /**
     * Compares only the target's garrison with the source's whole budget; inbound fleets and
     * growth are left to shipsNeededToWin.
     */
    private List<Planet> attackable(Planet myPlanet, List<Planet> otherPlanets) {
        List<Planet> attackablePlanets = new ArrayList<Planet>();
        for (Planet other : otherPlanets) {
            int sparableShips = planetsToSpareFleets.get(myPlanet);
            if (other.NumShips() <= sparableShips) {
                attackablePlanets.add(other);
            }
        }
        return attackablePlanets;
    }

    /**
     * Runs rounds in which each planet still holding budget sends to its nearest affordable
     * untargeted planet, capped at shipsNeededToWin plus a margin of 6. Example: budget 30, need
     * 10, so it sends 16 and keeps 14 for a later round. Targets are recomputed per source, so two
     * sources in one round never pick the same target. Stops when budgets or targets run out or a
     * round plans nothing. myFleets is fixed when the pass starts, so fleets this pass adds are
     * not subtracted.
     */
    public void findAttackablePlanets(List<Planet> otherPlanets, List<Fleet> myFleets, List<Fleet> enemyFleets) {
        boolean planetFound = true;
        while (!remainingHomePlanets().isEmpty() && !remainingOtherPlanets(otherPlanets).isEmpty() && planetFound) {
            planetFound = false;
            for (Planet myPlanet : remainingHomePlanets()) {
                List<Planet> attackable = attackable(myPlanet, remainingOtherPlanets(otherPlanets));
                if (attackable.size() > 0) {
                    Planet nearestAttackable = findClosest(myPlanet, attackable);
                    int shipsNeededToWin = shipsNeededToWin(myPlanet, nearestAttackable, enemyFleets, myFleets);
                    Integer shipsToSend = planetsToSpareFleets.get(myPlanet);
                    if (shipsToSend > shipsNeededToWin + 6) {
                        shipsToSend = shipsNeededToWin + 6;
                    }
                    planetFound = true;
                    addAttack(myPlanet, nearestAttackable, shipsToSend);
                }
            }
        }
    }

    /**
     * Each round walks targets by descending score and, for each target, own planets nearest
     * first. Because MyFleets is fetched fresh, ships already sent lower the need. Example: need
     * 20, nearest budget 10 sends all 10 without breaking; the next source's need drops by those
     * 10 (growth is recomputed for its own distance), so it sends that need plus 6 and the loop
     * moves to the next target. Ends when budgets are empty or a whole round plans nothing.
     */
    public void findPlanetsAttackableWithRemainingFederation(List<Planet> otherPlanets, List<Fleet> myFleets, List<Fleet> enemyFleets) {
        boolean noAttacks = false;
        while (!remainingHomePlanets().isEmpty() && !noAttacks) {
            int remainingShips = totalShipRemainingToBeOrdered();
            noAttacks = true;
            
            List<Planet> allOtherPlanets = new ArrayList<Planet>(otherPlanets);
            
            // Scores depend on which planets still hold budget, so the list is re-sorted every
            // round.
            sortByValue(allOtherPlanets, enemyFleets, myFleets);
            
            for (Planet targetPlanet : allOtherPlanets) {
                List<Planet> myPlanetsEligibleForAttack = remainingHomePlanets();
                sortByDistance(targetPlanet, myPlanetsEligibleForAttack);
                for (Planet myPlanet : myPlanetsEligibleForAttack) {
                    int attackNeededCost = shipsNeededToWin(myPlanet, targetPlanet, enemyFleets, MyFleets());
                    int attackToWin = (attackNeededCost > 0) ? attackNeededCost : 0;
                    // remainingShips is the pooled budget at the start of the round and is not
                    // lowered as this round sends ships.
                    if (attackToWin > 0 && attackToWin + 6 < remainingShips) {
                        noAttacks = false;
                        Integer shipsToSend = planetsToSpareFleets.get(myPlanet);
                        if (shipsToSend > attackToWin + 6) {
                            shipsToSend = attackToWin + 6;
                        }
                        addAttack(myPlanet, targetPlanet, shipsToSend);
                        // Moves to the next target only when this source could pay the full capped
                        // amount; otherwise the next nearest source adds to it.
                        if (shipsToSend >= attackToWin + 6) {
                            break;
                        }
                    }
                }
            }
        }
    }

    private int totalShipRemainingToBeOrdered() {
        int remainingShips = 0;
        for (Planet myPlanet : remainingHomePlanets()) {
            remainingShips += planetsToSpareFleets.get(myPlanet);
        }
        return remainingShips;
    }

    private int ships(List<Fleet> fleets) {
        int shipCount = 0;
        for (Fleet fleet : fleets) {
            shipCount += fleet.NumShips();
        }
        return shipCount;
    }

    /**
     * Ascending by rounded distance; Collections.sort is stable, so ties keep their order.
     */
    private void sortByDistance(final Planet targetPlanet, List<Planet> planetsToSort) {
        Collections.sort(planetsToSort, new Comparator<Planet>() {
            @Override
            public int compare(Planet p1, Planet p2) {
                return Integer.compare(distance(targetPlanet, p1), distance(targetPlanet, p2));
            }
        });
    }

    /**
     * Need is garrison, plus growth over the travel turns, plus non-own ships inbound, minus own
     * ships inbound, floored at 0. Example: 10 ships, growth 2, distance 5, 4 enemy and 6 own
     * inbound gives 10 + 10 + 4 - 6 = 18.
     */
    private int shipsNeededToWin(Planet ourPlanet, Planet enemyPlanet, List<Fleet> enemyFleets, List<Fleet> myFleets) {
        int shipsNeededToWin = enemyPlanet.NumShips() + (enemyPlanet.GrowthRate() * distance(enemyPlanet, ourPlanet))
                + ships(fleetsAttacking(enemyPlanet, enemyFleets)) - ships(fleetsAttacking(enemyPlanet, myFleets));
        return (shipsNeededToWin > 0) ? shipsNeededToWin : 0;
    }

    /**
     * Deficit is enemy ships inbound, minus garrison, minus own ships inbound, minus growth until
     * the earliest enemy arrival, floored at 0. Example: 30 inbound, first arriving in 3 turns,
     * garrison 10, growth 2, 5 own inbound gives 30 - 10 - 5 - 6 = 9.
     */
    private int shipsNeededToSave(Planet ourPlanet, Planet resupplyPlanet, List<Fleet> enemyFleets, List<Fleet> myFleets) {
        int shipsNeededToSave;
        List<Fleet> fleetsAttacking = fleetsAttacking(ourPlanet, enemyFleets);
        int turnsUntilTheirArrival = 0;
        if (!fleetsAttacking.isEmpty()) {
            turnsUntilTheirArrival = fleetsAttacking.get(0).TurnsRemaining();
            for (Fleet fleet : fleetsAttacking) {
                if (fleet.TurnsRemaining() < turnsUntilTheirArrival) {
                    turnsUntilTheirArrival = fleet.TurnsRemaining();
                }
            }
        }
        int growthUntilTheirArrival = ourPlanet.GrowthRate() * turnsUntilTheirArrival;
        shipsNeededToSave = ships(fleetsAttacking) - ourPlanet.NumShips() - ships(fleetsAttacking(ourPlanet, myFleets))
                - growthUntilTheirArrival;
        return (shipsNeededToSave > 0) ? shipsNeededToSave : 0;
    }

    /**
     * For each threatened planet, tries budget holders nearest first, excluding the planet itself.
     * MyFleets is fetched fresh, so each reinforcement lowers the next deficit; once it reaches 0
     * the value is exactly 6, fails the test and ends the search.
     */
    public void findRescuablePlanets(List<Planet> endangeredPlanets, List<Fleet> enemyFleets) {
        for (Planet endangeredPlanet : endangeredPlanets) {
            List<Planet> resupplyCandidates = new ArrayList<Planet>(planetsToSpareFleets.keySet());
            resupplyCandidates.remove(endangeredPlanet);
            while (!resupplyCandidates.isEmpty()) {
                Planet resupplyPlanet = findClosest(endangeredPlanet, resupplyCandidates);
                resupplyCandidates.remove(resupplyPlanet);

                int shipsNeededToSave = shipsNeededToSave(endangeredPlanet, resupplyPlanet, enemyFleets, MyFleets()) + 6;
                // Needs the deficit plus margin to stay below the sum of all remaining budgets;
                // otherwise no further source is tried for this planet.
                if (shipsNeededToSave > 6 && shipsNeededToSave < totalShipRemainingToBeOrdered()) {
                    int shipsToSend = planetsToSpareFleets.get(resupplyPlanet);
                    if (shipsToSend > shipsNeededToSave)
                        shipsToSend = shipsNeededToSave;
                    addAttack(resupplyPlanet, endangeredPlanet, shipsToSend);
                } else {
                    break;
                }
            }
        }
    }

    int shipsAttacking(Planet planet, List<Fleet> enemyFleets) {
        int total = 0;
        for (Fleet fleet : fleetsAttacking(planet, enemyFleets)) {
            total += fleet.NumShips();
        }
        return total;
    }

    /**
     * Matches only on destination ID, never on owner; callers pass lists already split by owner.
     */
    List<Fleet> fleetsAttacking(Planet planet, List<Fleet> fleets) {
        List<Fleet> fleetsAttackingThisPlanet = new ArrayList<Fleet>();
        for (Fleet fleet : fleets) {
            if (fleet.DestinationPlanet() == planet.PlanetID()) {
                fleetsAttackingThisPlanet.add(fleet);
            }
        }
        return fleetsAttackingThisPlanet;
    }

    /**
     * Stays Integer.MAX_VALUE when no non-own fleet is inbound, which sparableShips depends on.
     */
    int distanceOfNearestAttackingFleet(Planet planet) {
        int distance = Integer.MAX_VALUE;
        for (Fleet enemyFleet : fleetsAttacking(planet, EnemyFleets())) {
            if (enemyFleet.TurnsRemaining() < distance) {
                distance = enemyFleet.TurnsRemaining();
            }
        }
        return distance;
    }

    /**
     * Returns null for an empty collection; on equal distances the first one seen wins.
     */
    private Planet findClosest(Planet fromPlanet, Collection<Planet> planets) {
        Planet nearestPlanet = null;
        for (Planet planet : planets) {
            if (nearestPlanet == null || distance(fromPlanet, planet) < distance(fromPlanet, nearestPlanet))
                nearestPlanet = planet;
        }
        return nearestPlanet;
    }

    /**
     * Euclidean distance rounded up to whole turns, the same formula as Distance but taking Planet
     * objects.
     */
    private int distance(Planet thisPlanet, Planet thatPlanet) {
        double dx = thisPlanet.X() - thatPlanet.X();
        double dy = thisPlanet.Y() - thatPlanet.Y();
        return (int) Math.ceil(Math.sqrt((dx * dx) + (dy * dy)));
    }

    private int numberOfShipsAttacking(Planet planet) {
        int total = 0;
        for (Fleet enemyAttackingFleet : EnemyFleets()) {
            if (enemyAttackingFleet.DestinationPlanet() == planet.PlanetID())
                total += enemyAttackingFleet.NumShips();
        }
        return total;
    }

    /**
     * Budget is garrison minus the kept ship minus inbound enemy ships beyond growth before the
     * first arrival. Example: 40 ships, growth 3, 20 enemy ships 4 turns away gives unsafe 20 - 12
     * = 8 and budget 40 - 1 - 8 = 31; with no attackers the budget is 39.
     */
    private int sparableShips(Planet planet) {
        // long arithmetic: the nearest-fleet distance is Integer.MAX_VALUE when nobody attacks
        long estimatedReinforcements = ((long) distanceOfNearestAttackingFleet(planet) * planet.GrowthRate());
        long unsafeShips = numberOfShipsAttacking(planet) - estimatedReinforcements;
        if (unsafeShips < 0)
            unsafeShips = 0;
        // Can be zero or negative; planetsWithSpareFleets keeps only positive budgets.
        return (int) (planet.NumShips() - MINIMUM_PLANET_SIZE - unsafeShips);
    }

    /**
     * Only planets owned by player 1 with a positive budget get an entry.
     */
    public Map<Planet, Integer> planetsWithSpareFleets() {
        HashMap<Planet, Integer> planetsToSpareFleets = new HashMap<Planet, Integer>();
        for (Planet home : MyPlanets()) {
            if (sparableShips(home) > 0) {
                planetsToSpareFleets.put(home, sparableShips(home));
            }
        }
        return planetsToSpareFleets;
    }

    /**
     * Per-turn entry point, expecting a budget map such as planetsWithSpareFleets builds. Enemy
     * planets are always targets; neutral ones only when their growth is at least the integer
     * average. Rescue runs first, so defence takes budget before any capture.
     */
    public List<Attack> planetsToAttack(Map<Planet, Integer> planetsToSpareFleets) {
        numberOfTurns++;
        this.planetsToSpareFleets = planetsToSpareFleets;
        List<Planet> targetPlanets = EnemyPlanets();

        List<Planet> neutralPlanets = NeutralPlanets();
        // Loops over a copy so planets can be removed from the original list.
        for (Planet neutralPlanet : new ArrayList<Planet>(neutralPlanets)) {
            if (neutralPlanet.GrowthRate() < averageGrowthRate())
                neutralPlanets.remove(neutralPlanet);
        }
        targetPlanets.addAll(neutralPlanets);
        sortByValue(targetPlanets, EnemyFleets(), MyFleets());

        findRescuablePlanets(MyPlanets(), EnemyFleets());
        findAttackablePlanets(targetPlanets, MyFleets(), EnemyFleets());
        findPlanetsAttackableWithRemainingFederation(targetPlanets, MyFleets(), EnemyFleets());

        // Returns the live attacks field, which holds every move planned on this instance.
        return attacks;
    }

    /**
     * Sorts by descending score: 100 minus 100 times nearest-budget-planet distance over the
     * largest distance, plus 100 times growth over max growth, plus 50 for owner 2, minus 100
     * times net cost over max cost. Example: distance 5 of 20, growth 3 of 5, owner 2, cost 10 of
     * 40 gives 75 + 60 + 50 - 25 = 160. Scores are recomputed on every comparison.
     */
    private void sortByValue(List<Planet> targetPlanets, final List<Fleet> enemyFleets, final List<Fleet> myFleets) {
        Collections.sort(targetPlanets, new Comparator<Planet>() {

            @Override
            public int compare(Planet p1, Planet p2) {
                if(value(p1) < value(p2)) {
                    return 1;
                } else if (value(p1) > value(p2)) {
                    return -1;
                } else {
                    return 0;
                }
            }

            private int value(Planet planet) {
                double cost = ((planet.NumShips() + shipsAttacking(planet, enemyFleets) -
                        shipsAttacking(planet, myFleets)) / (double) maxCost());

                double growthRate = (planet.GrowthRate() / (double) maxGrowthRate());

                return 100 - (int)(100 * (minimumDistanceFromAvailableFederation(planet) / (double) maximumDistanceFromFederationForAnyPlanet()))
                        + (int)(100 * growthRate) + (planet.Owner() == 2 ? 50 : 0)
                        - (int) (100 * cost);
            }
        });
    }

    /**
     * Largest net cost over all planets, that is garrison plus non-own inbound minus own inbound;
     * the cost divisor in sortByValue.
     */
    public int maxCost() {
        int value = Integer.MIN_VALUE;
        for(Planet planet : planets) {
            int cost = planet.NumShips() + shipsAttacking(planet, EnemyFleets()) -
                    shipsAttacking(planet, MyFleets());
            if (cost > value)
                value = cost;
        }
        return value;
    }

    /**
     * Largest growth over all planets; the growth divisor in sortByValue.
     */
    public int maxGrowthRate() {
        int value = Integer.MIN_VALUE;
        for (Planet planet : planets) {
            if (planet.GrowthRate() > value)
                value = planet.GrowthRate();
        }
        return value;
    }

    public int averageGrowthRate() {
        int total = 0;
        for (Planet planet : planets) {
            total += planet.GrowthRate();
        }
        // Integer division truncates: total growth 17 over 5 planets gives 3.
        return total / planets.size();
    }

    /**
     * Integer.MAX_VALUE when no planet holds budget.
     */
    public int minimumDistanceFromAvailableFederation(Planet planet) {
        int value = Integer.MAX_VALUE;
        for(Planet homePlanet : planetsToSpareFleets.keySet()) {
            if (distance(homePlanet, planet) < value) {
                value = distance(homePlanet, planet);
            }
        }
        return value;
    }

    public int maximumDistanceFromAvailableFederation(Planet planet) {
        int value = Integer.MIN_VALUE;
        for(Planet homePlanet : planetsToSpareFleets.keySet()) {
            if (distance(homePlanet, planet) > value) {
                value = distance(homePlanet, planet);
            }
        }
        return value;
    }

    /**
     * Largest distance between any planet and any owned planet; the distance divisor in
     * sortByValue.
     */
    public int maximumDistanceFromFederationForAnyPlanet() {
        int value = Integer.MIN_VALUE;
        for(Planet planet : planets) {
            for (Planet myPlanet : MyPlanets()) {
                if (distance(planet, myPlanet) > value) {
                    value = distance(planet, myPlanet);
                }
            }
        }
        return value;
    }

    public int enemyProduction() {
        int production = 0;
        for (Planet planet : EnemyPlanets()) {
            production += planet.GrowthRate();
        }
        return production;
    }

    public int myProduction() {
        int production = 0;
        for (Planet planet : MyPlanets()) {
            production += planet.GrowthRate();
        }
        return production;
    }

    public int NumPlanets() {
        return planets.size();
    }

    /**
     * The ID is used as a list index, matching how ParseGameState numbers planets.
     */
    public Planet GetPlanet(int planetID) {
        return planets.get(planetID);
    }

    public int NumFleets() {
        return fleets.size();
    }

    public Fleet GetFleet(int fleetID) {
        return fleets.get(fleetID);
    }

    public List<Planet> Planets() {
        return planets;
    }

    /**
     * Owner 1 is this player, 0 neutral and 2 or more the enemy, as the filters here show.
     */
    public List<Planet> MyPlanets() {
        List<Planet> r = new ArrayList<Planet>();
        for (Planet p : planets) {
            if (p.Owner() == 1) {
                r.add(p);
            }
        }
        return r;
    }

    public List<Planet> NeutralPlanets() {
        List<Planet> r = new ArrayList<Planet>();
        for (Planet p : planets) {
            if (p.Owner() == 0) {
                r.add(p);
            }
        }
        return r;
    }

    public List<Planet> EnemyPlanets() {
        List<Planet> r = new ArrayList<Planet>();
        for (Planet p : planets) {
            if (p.Owner() >= 2) {
                r.add(p);
            }
        }
        return r;
    }

    public List<Planet> NotMyPlanets() {
        List<Planet> r = new ArrayList<Planet>();
        for (Planet p : planets) {
            if (!(p.Owner() == 1)) {
                r.add(p);
            }
        }
        return r;
    }

    /**
     * Returns a new list each call, so callers may change it without touching the state.
     */
    public List<Fleet> Fleets() {
        List<Fleet> r = new ArrayList<Fleet>();
        for (Fleet f : fleets) {
            r.add(f);
        }
        return r;
    }

    public List<Fleet> MyFleets() {
        List<Fleet> r = new ArrayList<Fleet>();
        for (Fleet f : fleets) {
            if (f.Owner() == 1) {
                r.add(f);
            }
        }
        return r;
    }

    /**
     * Takes every owner other than 1, so a fleet with owner 0 would count as enemy.
     */
    public List<Fleet> EnemyFleets() {
        List<Fleet> r = new ArrayList<Fleet>();
        for (Fleet f : fleets) {
            if (!(f.Owner() == 1)) {
                r.add(f);
            }
        }
        return r;
    }

    public int Distance(int sourcePlanet, int destinationPlanet) {
        Planet source = planets.get(sourcePlanet);
        Planet destination = planets.get(destinationPlanet);
        double dx = source.X() - destination.X();
        double dy = source.Y() - destination.Y();
        return (int) Math.ceil(Math.sqrt(dx * dx + dy * dy));
    }

    public int totalShips(int owner) {
        int ships = 0;
        for (Planet p : planets) {
            if (p.Owner() == owner) {
                ships += p.NumShips();
            }
        }
        for (Fleet f : fleets) {
            if (f.Owner() == owner) {
                ships += f.NumShips();
            }
        }
        return ships;
    }

    /**
     * Prints one order as source ID, destination ID and ship count, flushing so it is sent at
     * once.
     */
    public void IssueOrder(int sourcePlanetID, int destinationPlanetID, int numShips) {

        System.out.println("" + sourcePlanetID + " " + destinationPlanetID + " " + numShips);
        System.out.flush();
    }

    public void IssueOrder(Planet source, Planet destination, int numShips) {
        System.out.println("" + source.PlanetID() + " " + destination.PlanetID() + " " + numShips);
        System.out.flush();
    }

    /**
     * A line of "go" marks the end of this turn's orders.
     */
    public void FinishTurn() {
        System.out.println("go");
        System.out.flush();
    }

    /**
     * A player counts as alive while owning any planet or any fleet.
     */
    public boolean IsAlive(int playerID) {
        for (Planet p : planets) {
            if (p.Owner() == playerID) {
                return true;
            }
        }
        for (Fleet f : fleets) {
            if (f.Owner() == playerID) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when no player remains, that player's ID when one remains, and -1 when several do.
     */
    public int Winner() {
        Set<Integer> remainingPlayers = new TreeSet<Integer>();
        for (Planet p : planets) {
            remainingPlayers.add(p.Owner());
        }
        for (Fleet f : fleets) {
            remainingPlayers.add(f.Owner());
        }
        // Neutral (owner 0) is no player.
        remainingPlayers.remove(0);
        switch (remainingPlayers.size()) {
        case 0:
            return 0;
        case 1:
            return (Integer) remainingPlayers.toArray()[0];
        default:
            return -1;
        }
    }

    /**
     * Returns 1 on success and 0 at the first malformed or unknown line, keeping whatever was
     * parsed before it. Text after a '#' is dropped. P lines hold x, y, owner, ships, growth; F
     * lines hold owner, ships, source, destination, total trip, turns remaining.
     */
    private int ParseGameState(String s) {
        planets.clear();
        fleets.clear();
        int planetId = 0;
        String[] lines = s.split("\n");
        for (int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            int commentBegin = line.indexOf('#');
            if (commentBegin >= 0) {
                line = line.substring(0, commentBegin);
            }
            if (line.trim().length() == 0) {
                continue;
            }
            // Splits on single spaces, so a doubled space yields an empty token, a wrong token
            // count and a return of 0.
            String[] tokens = line.split(" ");
            if (tokens.length == 0) {
                continue;
            }
            if (tokens[0].equals("P")) {
                if (tokens.length != 6) {
                    return 0;
                }
                double x = Double.parseDouble(tokens[1]);
                double y = Double.parseDouble(tokens[2]);
                int owner = Integer.parseInt(tokens[3]);
                int numShips = Integer.parseInt(tokens[4]);
                int growthRate = Integer.parseInt(tokens[5]);
                Planet p = new Planet(planetId++, // The ID of this planet
                        owner, // Owner
                        numShips, // Num ships
                        growthRate, // Growth rate
                        x, y); // X and Y
                planets.add(p);
            } else if (tokens[0].equals("F")) {
                if (tokens.length != 7) {
                    return 0;
                }
                int owner = Integer.parseInt(tokens[1]);
                int numShips = Integer.parseInt(tokens[2]);
                int source = Integer.parseInt(tokens[3]);
                int destination = Integer.parseInt(tokens[4]);
                int totalTripLength = Integer.parseInt(tokens[5]);
                int turnsRemaining = Integer.parseInt(tokens[6]);
                Fleet f = new Fleet(owner, numShips, source, destination, totalTripLength, turnsRemaining);
                fleets.add(f);
            } else {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Appends one line to runlog.txt in the working directory; any IOException is caught and
     * dropped, so logging never stops a turn.
     */
    public static void log(String s) {
        BufferedWriter bufferedWriter = null;

        try {
            // Append to the log file
            FileWriter fstream = new FileWriter("runlog.txt", true);
            bufferedWriter = new BufferedWriter(fstream);

            bufferedWriter.write(s);
            bufferedWriter.newLine();

            bufferedWriter.close();

        } catch (IOException e) {
        }
    }
}
