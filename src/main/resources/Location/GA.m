function [X, Y] = GA(BS, R)
% GA  Locates a source in the plane by a genetic algorithm.
%   [X, Y] = GA(BS, R): BS is N-by-2, row i the (x, y) of base station i, station 1 the
%   reference; R holds the N-1 range differences R(i-1) = |P - BS(i,:)| - |P - BS(1,:)|.
%   Points spread over the stations' box, widened by half its size on each side, evolve by
%   selection, crossover, mutation and elitism; the fittest point, the one with the least sum of
%   squared range-difference residuals, is returned.
narginchk(2, 2);
N = size(BS, 1);
if size(BS, 2) ~= 2 || N < 3
    error('GA: BS must be N-by-2 with N >= 3 stations');
end
if numel(R) ~= N - 1
    error('GA: R must hold %d range differences, one for each station after the first', N - 1);
end
R = R(:)';
span = max(BS, [], 1) - min(BS, [], 1);
lo = min(BS, [], 1) - span / 2;
hi = max(BS, [], 1) + span / 2;
popSize = 100;
generations = 200;
pop = lo + rand(popSize, 2) .* (hi - lo);
for g = 1:generations
    [~, order] = sort(residual(pop, BS, R));
    pop = pop(order, :);
    % Tournament selection of two parents for each child.
    a = randi(popSize, popSize, 2);
    b = randi(popSize, popSize, 2);
    parents = min(a, b);
    % Blend crossover: each child lies on the line through its parents, a little beyond them.
    w = rand(popSize, 1) * 1.5 - 0.25;
    children = w .* pop(parents(:, 1), :) + (1 - w) .* pop(parents(:, 2), :);
    % Gaussian mutation, its spread shrinking over the generations.
    sigma = max(span) * 0.1 * (1 - g / generations) ^ 2 + 1e-6;
    mutate = rand(popSize, 1) < 0.3;
    children(mutate, :) = children(mutate, :) + sigma * randn(sum(mutate), 2);
    children = min(max(children, lo), hi);
    % Elitism: the two fittest points live on.
    pop = [pop(1:2, :); children(1:popSize - 2, :)];
end
[~, best] = min(residual(pop, BS, R));
X = pop(best, 1);
Y = pop(best, 2);
end

function cost = residual(pop, BS, R)
% Sum of squared range-difference residuals of each point (row) of pop.
D = sqrt((pop(:, 1) - BS(:, 1)') .^ 2 + (pop(:, 2) - BS(:, 2)') .^ 2);
cost = sum((D(:, 2:end) - D(:, 1) - R) .^ 2, 2);
end
